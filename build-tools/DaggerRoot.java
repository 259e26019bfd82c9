import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites the build's copy of the Dagger root (AppComponent.java, in build-src) so that it leaves
 * out what names an app class that is not in the build yet (its source is on the exclusion list):
 * its import, its module in the modules list, the feature component it extends and the
 * inject/provision methods that take or return it. With every area in the build the copy equals
 * the source.
 *
 * Args: build-src dir, then the root files (paths under build-src).
 */
public class DaggerRoot {
    private static final Pattern IMPORT = Pattern.compile("^import\\s+(ru\\.pelrorex\\.[\\w.]+);\\s*$");
    private static final Pattern FQN = Pattern.compile("\\bru\\.pelrorex(?:\\.\\w+)+\\b");

    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]);
        for (int i = 1; i < args.length; i++) {
            Path file = src.resolve(args[i]);
            if (!Files.exists(file)) continue;
            String text = filter(src, Files.readString(file));
            Files.writeString(file, text);
        }
    }

    private static boolean present(Path src, String fqn) {
        String path = fqn.replace('.', '/');
        return Files.exists(src.resolve(path + ".java")) || Files.exists(src.resolve(path + ".kt"));
    }

    private static String filter(Path src, String text) {
        Set<String> absent = new HashSet<>();
        List<String> lines = new ArrayList<>(List.of(text.split("\n", -1)));
        for (String line : lines) {
            Matcher m = IMPORT.matcher(line);
            if (m.matches() && !present(src, m.group(1))) {
                String fqn = m.group(1);
                absent.add(fqn.substring(fqn.lastIndexOf('.') + 1));
            }
        }
        Set<String> absentFqns = new HashSet<>();
        Matcher f = FQN.matcher(text);
        while (f.find()) {
            if (!present(src, f.group())) absentFqns.add(f.group());
        }

        StringBuilder sb = new StringBuilder();
        List<String> pending = new ArrayList<>();  // comments and annotations before a member
        for (String line : lines) {
            String t = line.trim();
            Matcher m = IMPORT.matcher(line);
            if (m.matches()) {
                if (!absentFqns.contains(m.group(1))) sb.append(line).append('\n');
                continue;
            }
            if (t.startsWith("//") || t.startsWith("@Override") || t.startsWith("/*") || t.startsWith("*")) {
                pending.add(line);
                continue;
            }
            if (t.endsWith(");") && (t.contains("(") ) && names(t, absent, absentFqns)) {
                pending.clear();
                continue;
            }
            for (String p : pending) sb.append(p).append('\n');
            pending.clear();
            sb.append(dropNames(line, absent)).append('\n');
        }
        for (String p : pending) sb.append(p).append('\n');
        // An extends list left with a trailing comma ("A, {") closes without it.
        String result = sb.toString()
                .replaceAll(",(\\s*)\\{", "$1{")
                .replaceAll("extends(\\s*)\\{", "$1{")
                .replaceAll("\\{(\\s*),", "{$1")
                .replaceAll(",(\\s*),", ",$1");
        return result.substring(0, result.length() - 1);
    }

    /** A member line that names an absent class. */
    private static boolean names(String line, Set<String> absent, Set<String> absentFqns) {
        for (String fqn : absentFqns) if (line.contains(fqn)) return true;
        for (String name : absent) if (Pattern.compile("\\b" + name + "\\b").matcher(line).find()) return true;
        return false;
    }

    /** Drops absent module classes and extended components from list lines. */
    private static String dropNames(String line, Set<String> absent) {
        String result = line;
        for (String name : absent) {
            result = result.replaceAll("\\b" + name + "(\\.class)?\\b", "");
        }
        if (!result.equals(line)) {
            result = result.replaceAll(",(\\s*,)+", ",").replaceAll("^(\\s*),\\s*", "$1");
        }
        return result;
    }
}
