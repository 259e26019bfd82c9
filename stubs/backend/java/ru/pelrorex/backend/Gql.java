/*
 * Backend stand-in (stubs/backend): the GraphQL side of the stand-in. It parses the document that
 * Apollo sends (operations, fragments, aliases, arguments, variables, @include/@skip), hands the
 * operation to the resolver registered under its name, and shapes the resolver's data by the
 * operation's selection set: each field under its response name (alias), fragments applied by type
 * condition, __typename filled in. Resolvers may so return richer objects than a query asks for.
 * Abstract types (interfaces, unions) and their members come from the data file schema.json.
 */
package ru.pelrorex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class Gql {

    /** Answers one query or mutation: returns the data object (its root fields). */
    public interface Resolver {
        JsonObject resolve(Op op) throws Exception;
    }

    /** Starts one subscription: emits data objects until the returned handle is closed. */
    public interface SubResolver {
        AutoCloseable subscribe(Op op, Consumer<JsonObject> emit) throws Exception;
    }

    /** An error that goes back to the client in the response's "errors". */
    public static final class Error extends RuntimeException {
        public Error(String message) {
            super(message);
        }
    }

    // ---------------------------------------------------------------- document

    public static final class Field {
        String alias;
        String name;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Object[]> directives = new ArrayList<>();
        List<Object> selections; // Field | Spread | Inline, null for leaves

        public String responseName() {
            return alias != null ? alias : name;
        }

        public String name() {
            return name;
        }
    }

    static final class Spread {
        String fragment;
        List<Object[]> directives = new ArrayList<>();
    }

    static final class Inline {
        String typeCondition;
        List<Object[]> directives = new ArrayList<>();
        List<Object> selections;
    }

    static final class Fragment {
        String typeCondition;
        List<Object> selections;
    }

    static final class Var {
        final String name;

        Var(String name) {
            this.name = name;
        }
    }

    static final class Enum {
        final String name;

        Enum(String name) {
            this.name = name;
        }
    }

    /** A parsed operation, with the variables it was sent with. */
    public static final class Op {
        public final String type;
        public final String name;
        public final JsonObject variables;
        public final Call call;
        final List<Object> selections;
        final Map<String, Fragment> fragments;

        Op(String type, String name, List<Object> selections, Map<String, Fragment> fragments, JsonObject variables, Call call) {
            this.type = type;
            this.name = name;
            this.selections = selections;
            this.fragments = fragments;
            this.variables = variables == null ? new JsonObject() : variables;
            this.call = call;
        }

        public JsonElement var(String name) {
            JsonElement e = variables.get(name);
            return e == null ? JsonNull.INSTANCE : e;
        }

        public String str(String name) {
            JsonElement e = var(name);
            return e.isJsonNull() ? null : e.getAsString();
        }

        public long lng(String name, long def) {
            JsonElement e = var(name);
            return e.isJsonNull() ? def : e.getAsLong();
        }

        public boolean bool(String name, boolean def) {
            JsonElement e = var(name);
            return e.isJsonNull() ? def : e.getAsBoolean();
        }

        /** The arguments of the first field named `name` anywhere in the operation, variables applied. */
        public JsonObject args(String fieldName) {
            Field f = findField(selections, fieldName, new java.util.HashSet<>());
            JsonObject out = new JsonObject();
            if (f != null) f.args.forEach((k, v) -> out.add(k, value(v, variables)));
            return out;
        }

        private Field findField(List<Object> sels, String fieldName, Set<String> seen) {
            if (sels == null) return null;
            for (Object s : sels) {
                Field found = null;
                if (s instanceof Field f) {
                    if (f.name.equals(fieldName)) return f;
                    found = findField(f.selections, fieldName, seen);
                } else if (s instanceof Inline i) {
                    found = findField(i.selections, fieldName, seen);
                } else if (s instanceof Spread sp && seen.add(sp.fragment) && fragments.containsKey(sp.fragment)) {
                    found = findField(fragments.get(sp.fragment).selections, fieldName, seen);
                }
                if (found != null) return found;
            }
            return null;
        }
    }

    // ---------------------------------------------------------------- registry

    private final Map<String, Resolver> resolvers = new HashMap<>();
    private final Map<String, SubResolver> subscriptions = new HashMap<>();
    private final Map<String, Set<String>> abstractTypes = new HashMap<>();

    Gql(Store store) {
        for (JsonObject t : store.collection("schema")) {
            Set<String> members = new java.util.HashSet<>();
            Json.arr(t, "possibleTypes").forEach(e -> members.add(e.getAsString()));
            abstractTypes.put(Json.str(t, "name"), members);
        }
    }

    void query(String operationName, Resolver r) {
        resolvers.put(operationName, r);
    }

    void subscription(String operationName, SubResolver r) {
        subscriptions.put(operationName, r);
    }

    /** Parses a request payload ({query, operationName, variables}). */
    Op parse(JsonObject payload, Call call) {
        String query = Json.str(payload, "query");
        if (query == null) throw new Error("The request has no query document");
        Parser p = new Parser(query);
        p.document();
        String wanted = Json.str(payload, "operationName");
        Object[] op = null;
        // With no operationName this takes the first operation even when the document holds
        // several, unlike the GraphQL spec, which answers such a request with an error.
        for (Object[] candidate : p.operations) {
            if (wanted == null || wanted.equals(candidate[1])) {
                op = candidate;
                break;
            }
        }
        if (op == null) throw new Error("No operation " + wanted + " in the document");
        JsonObject vars = Json.obj(payload, "variables");
        @SuppressWarnings("unchecked") List<Object> sels = (List<Object>) op[2];
        return new Op((String) op[0], (String) op[1], sels, p.fragments, vars, call);
    }

    /** Runs a query or mutation and returns the response body ({data} or {errors}). */
    JsonObject execute(Op op) {
        Resolver r = resolvers.get(op.name);
        if (r == null || op.type.equals("subscription")) {
            return errors("The backend stand-in has no resolver for " + op.type + " " + op.name);
        }
        try {
            JsonObject data = r.resolve(op);
            return Json.of("data", shape(op, data));
        } catch (Error e) {
            return errors(e.getMessage());
        } catch (Exception e) {
            return errors(e.toString());
        }
    }

    SubResolver subscriptionResolver(String name) {
        return subscriptions.get(name);
    }

    static JsonObject errors(String message) {
        JsonArray errors = new JsonArray();
        errors.add(Json.of("message", message));
        return Json.of("data", null, "errors", errors);
    }

    // ---------------------------------------------------------------- shaping

    JsonObject shape(Op op, JsonObject data) {
        if (data == null) return null;
        return (JsonObject) shape(op, data, op.selections);
    }

    private JsonElement shape(Op op, JsonElement value, List<Object> selections) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (selections == null) return value;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) out.add(shape(op, item, selections));
            return out;
        }
        if (!value.isJsonObject()) return value;
        JsonObject in = value.getAsJsonObject();
        String typename = Json.str(in, "__typename");
        if (typename == null) typename = concreteCondition(op, selections);
        JsonObject out = new JsonObject();
        collect(op, in, typename, selections, out);
        return out;
    }

    private void collect(Op op, JsonObject in, String typename, List<Object> selections, JsonObject out) {
        for (Object s : selections) {
            if (s instanceof Field f) {
                if (!included(op, f.directives)) continue;
                JsonElement v;
                if (f.name.equals("__typename")) {
                    v = typename == null ? JsonNull.INSTANCE : new JsonPrimitive(typename);
                } else {
                    // Fields are not checked against a schema, so a selected field that the
                    // resolver's object lacks comes out as null, unlike a GraphQL server, which
                    // rejects a query naming a field its type does not have.
                    v = shape(op, in.get(f.name), f.selections);
                }
                merge(out, f.responseName(), v);
            } else if (s instanceof Spread sp) {
                Fragment fr = op.fragments.get(sp.fragment);
                if (fr == null) throw new Error("Unknown fragment " + sp.fragment);
                if (included(op, sp.directives) && applies(fr.typeCondition, typename)) {
                    collect(op, in, typename, fr.selections, out);
                }
            } else if (s instanceof Inline i) {
                if (included(op, i.directives) && (i.typeCondition == null || applies(i.typeCondition, typename))) {
                    collect(op, in, typename, i.selections, out);
                }
            }
        }
    }

    private static void merge(JsonObject out, String key, JsonElement v) {
        JsonElement old = out.get(key);
        if (old != null && old.isJsonObject() && v.isJsonObject()) {
            v.getAsJsonObject().entrySet().forEach(e -> merge(old.getAsJsonObject(), e.getKey(), e.getValue()));
        } else if (old != null && old.isJsonArray() && v.isJsonArray() && old.getAsJsonArray().size() == v.getAsJsonArray().size()) {
            JsonArray a = old.getAsJsonArray(), b = v.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isJsonObject() && b.get(i).isJsonObject()) {
                    JsonObject ai = a.get(i).getAsJsonObject();
                    b.get(i).getAsJsonObject().entrySet().forEach(e -> merge(ai, e.getKey(), e.getValue()));
                }
            }
        } else {
            out.add(key, v);
        }
    }

    private boolean applies(String condition, String typename) {
        if (typename == null || condition.equals(typename)) return true;
        Set<String> members = abstractTypes.get(condition);
        return members != null && members.contains(typename);
    }

    /** For an object without __typename: the first concrete type condition of its fragments. */
    private String concreteCondition(Op op, List<Object> selections) {
        for (Object s : selections) {
            String c = null;
            if (s instanceof Spread sp && op.fragments.containsKey(sp.fragment)) c = op.fragments.get(sp.fragment).typeCondition;
            if (s instanceof Inline i) c = i.typeCondition;
            if (c != null && !abstractTypes.containsKey(c)) return c;
        }
        return null;
    }

    private static boolean included(Op op, List<Object[]> directives) {
        for (Object[] d : directives) {
            @SuppressWarnings("unchecked") Map<String, Object> args = (Map<String, Object>) d[1];
            // A directive without an if argument counts as false here, so a bare @include drops
            // its selection and a bare @skip keeps it, unlike the GraphQL spec, where if is a
            // required argument of both.
            JsonElement cond = args.containsKey("if") ? value(args.get("if"), op.variables) : JsonNull.INSTANCE;
            boolean b = !cond.isJsonNull() && cond.getAsBoolean();
            if (d[0].equals("include") && !b) return false;
            if (d[0].equals("skip") && b) return false;
        }
        return true;
    }

    /** An argument value with the variables put in. */
    static JsonElement value(Object v, JsonObject variables) {
        if (v instanceof Var var) {
            JsonElement e = variables.get(var.name);
            return e == null ? JsonNull.INSTANCE : e;
        }
        if (v instanceof Enum en) return new JsonPrimitive(en.name);
        if (v instanceof List<?> list) {
            JsonArray a = new JsonArray();
            for (Object item : list) a.add(value(item, variables));
            return a;
        }
        if (v instanceof Map<?, ?> map) {
            JsonObject o = new JsonObject();
            map.forEach((k, item) -> o.add((String) k, value(item, variables)));
            return o;
        }
        return v == null ? JsonNull.INSTANCE : (JsonElement) v;
    }

    // ---------------------------------------------------------------- parser

    private static final class Parser {
        private final String src;
        private int pos;
        final List<Object[]> operations = new ArrayList<>(); // {type, name, selections}
        final Map<String, Fragment> fragments = new HashMap<>();

        Parser(String src) {
            this.src = src;
        }

        void document() {
            while (peek() != null) {
                if (peekIs("{")) {
                    operations.add(new Object[]{"query", null, selectionSet()});
                    continue;
                }
                String word = name();
                if (word.equals("fragment")) {
                    String fname = name();
                    expectName("on");
                    Fragment f = new Fragment();
                    f.typeCondition = name();
                    directives();
                    f.selections = selectionSet();
                    fragments.put(fname, f);
                } else if (word.equals("query") || word.equals("mutation") || word.equals("subscription")) {
                    String opName = peekIsName() ? name() : null;
                    if (peekIs("(")) variableDefinitions();
                    directives();
                    operations.add(new Object[]{word, opName, selectionSet()});
                } else {
                    throw err("unexpected " + word);
                }
            }
        }

        private void variableDefinitions() {
            expect("(");
            while (!peekIs(")")) {
                expect("$");
                name();
                expect(":");
                type();
                // A variable's declared type and default value are read and then dropped, so
                // variables are used exactly as sent and an absent one reads as null in Op.var and
                // in arguments, unlike the GraphQL spec, which coerces each variable to its type
                // and gives an absent one its default.
                if (peekIs("=")) {
                    expect("=");
                    value();
                }
                directives();
            }
            expect(")");
        }

        private void type() {
            if (peekIs("[")) {
                expect("[");
                type();
                expect("]");
            } else {
                name();
            }
            if (peekIs("!")) expect("!");
        }

        private List<Object> selectionSet() {
            expect("{");
            List<Object> out = new ArrayList<>();
            while (!peekIs("}")) {
                if (peekIs("...")) {
                    expect("...");
                    if (peekIsName() && !peekWord().equals("on")) {
                        Spread s = new Spread();
                        s.fragment = name();
                        s.directives = directives();
                        out.add(s);
                    } else {
                        Inline i = new Inline();
                        if (peekIsName()) {
                            expectName("on");
                            i.typeCondition = name();
                        }
                        i.directives = directives();
                        i.selections = selectionSet();
                        out.add(i);
                    }
                } else {
                    Field f = new Field();
                    f.name = name();
                    if (peekIs(":")) {
                        expect(":");
                        f.alias = f.name;
                        f.name = name();
                    }
                    if (peekIs("(")) f.args = arguments();
                    f.directives = directives();
                    if (peekIs("{")) f.selections = selectionSet();
                    out.add(f);
                }
            }
            expect("}");
            return out;
        }

        private Map<String, Object> arguments() {
            Map<String, Object> args = new LinkedHashMap<>();
            expect("(");
            while (!peekIs(")")) {
                String n = name();
                expect(":");
                args.put(n, value());
            }
            expect(")");
            return args;
        }

        private List<Object[]> directives() {
            List<Object[]> out = new ArrayList<>();
            while (peekIs("@")) {
                expect("@");
                String n = name();
                Map<String, Object> args = peekIs("(") ? arguments() : new LinkedHashMap<>();
                out.add(new Object[]{n, args});
            }
            return out;
        }

        private Object value() {
            skip();
            char c = src.charAt(pos);
            if (c == '$') {
                pos++;
                return new Var(name());
            }
            if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                while (!peekIs("]")) list.add(value());
                expect("]");
                return list;
            }
            if (c == '{') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                while (!peekIs("}")) {
                    String n = name();
                    expect(":");
                    map.put(n, value());
                }
                expect("}");
                return map;
            }
            if (c == '"') return new JsonPrimitive(string());
            if (c == '-' || Character.isDigit(c)) {
                int start = pos++;
                while (pos < src.length() && "0123456789.eE+-".indexOf(src.charAt(pos)) >= 0) pos++;
                String num = src.substring(start, pos);
                return num.contains(".") || num.contains("e") || num.contains("E")
                        ? new JsonPrimitive(Double.parseDouble(num)) : new JsonPrimitive(Long.parseLong(num));
            }
            String word = name();
            return switch (word) {
                case "true" -> new JsonPrimitive(true);
                case "false" -> new JsonPrimitive(false);
                case "null" -> JsonNull.INSTANCE;
                default -> new Enum(word);
            };
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            // A block string comes back exactly as written between the triple quotes, unlike the
            // GraphQL spec, which turns an escaped triple quote into a plain one and strips common
            // indentation and leading and trailing blank lines.
            if (src.startsWith("\"\"\"", pos)) {
                int end = src.indexOf("\"\"\"", pos + 3);
                if (end < 0) throw err("unterminated block string");
                String s = src.substring(pos + 3, end);
                pos = end + 3;
                return s;
            }
            pos++;
            while (pos < src.length()) {
                char c = src.charAt(pos++);
                if (c == '"') return sb.toString();
                if (c == '\\') {
                    char e = src.charAt(pos++);
                    switch (e) {
                        case 'n' -> sb.append('\n');
                        case 't' -> sb.append('\t');
                        case 'r' -> sb.append('\r');
                        case 'b' -> sb.append('\b');
                        case 'f' -> sb.append('\f');
                        case 'u' -> {
                            sb.append((char) Integer.parseInt(src.substring(pos, pos + 4), 16));
                            pos += 4;
                        }
                        default -> sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            throw err("unterminated string");
        }

        private void skip() {
            while (pos < src.length()) {
                char c = src.charAt(pos);
                if (c == '#') {
                    while (pos < src.length() && src.charAt(pos) != '\n') pos++;
                } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                    pos++;
                } else {
                    return;
                }
            }
        }

        private Character peek() {
            skip();
            return pos < src.length() ? src.charAt(pos) : null;
        }

        private boolean peekIs(String punct) {
            skip();
            return src.startsWith(punct, pos);
        }

        private boolean peekIsName() {
            Character c = peek();
            return c != null && (Character.isLetter(c) || c == '_');
        }

        private String peekWord() {
            int save = pos;
            String w = name();
            pos = save;
            return w;
        }

        private String name() {
            skip();
            int start = pos;
            while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
            if (start == pos) throw err("name expected");
            return src.substring(start, pos);
        }

        private void expectName(String word) {
            String n = name();
            if (!n.equals(word)) throw err("'" + word + "' expected, found " + n);
        }

        private void expect(String punct) {
            if (!peekIs(punct)) throw err("'" + punct + "' expected");
            pos += punct.length();
        }

        private Error err(String message) {
            return new Error("GraphQL syntax error at " + pos + ": " + message);
        }
    }
}
