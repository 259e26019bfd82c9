import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Run as a single-file program (java RClasses.java ...), no compile step.
 * Usage: RClasses <app R.txt> <outDir> <appPackages p1:p2:...> <aarContentsDir>
 * Writes R.java for each app package with every symbol of the app's resource table (aapt's
 * --output-text-symbols), and for each library package (an AAR with res/ under aarContentsDir)
 * with the symbols of the R.txt of the AARs of that package, valued from the app's table, as an app build does.
 * aapt's --extra-packages would write the whole table, with its comments, for every package.
 * Debian's aapt knows the framework of API 29, which lacks android:lStar; AarUnpack drops it from the
 * libraries' res, and here it goes back into the libraries' styleables that declare it (at its sorted
 * place, with its real id), so that their code finds the field and the attribute resolves at run time.
 */
public class RClasses {
  static final int LSTAR = 0x01010647;
  static final Pattern LINE = Pattern.compile("(int(?:\\[\\])?) (\\w+) (\\w+) (.*)");

  public static void main(String[] a) throws IOException {
    Map<String, Map<String, String[]>> app = read(Paths.get(a[0]));
    Path out = Paths.get(a[1]);
    int n = 0;
    for (String pkg : a[2].split(":")) {
      if (!pkg.isBlank()) { write(out, pkg.trim(), app, app); n++; }
    }
    Map<String, Map<String, Map<String, String[]>>> libs = new TreeMap<>();
    List<Path> dirs = new ArrayList<>();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get(a[3]))) { ds.forEach(dirs::add); }
    Collections.sort(dirs);
    for (Path d : dirs) {
      Path man = d.resolve("AndroidManifest.xml"), rtxt = d.resolve("R.txt");
      if (!Files.isDirectory(d.resolve("res")) || !Files.isRegularFile(man)) continue;
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
      if (!m.find()) continue;
      Map<String, Map<String, String[]>> own = Files.isRegularFile(rtxt) ? read(rtxt) : app;
      Map<String, Map<String, String[]>> all = libs.computeIfAbsent(m.group(1), k -> new TreeMap<>());
      own.forEach((type, names) -> all.computeIfAbsent(type, k -> new LinkedHashMap<>()).putAll(names));
    }
    for (Map.Entry<String, Map<String, Map<String, String[]>>> lib : libs.entrySet()) { write(out, lib.getKey(), lib.getValue(), app); n++; }
    System.out.println("RClasses: " + n + " R classes -> " + out);
  }

  /** type -> name -> {javaType, value} in file order */
  static Map<String, Map<String, String[]>> read(Path rtxt) throws IOException {
    Map<String, Map<String, String[]>> t = new TreeMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      Matcher m = LINE.matcher(l.trim());
      if (m.matches()) t.computeIfAbsent(m.group(2), k -> new LinkedHashMap<>()).put(m.group(3), new String[] {m.group(1), m.group(4)});
    }
    return t;
  }

  static void write(Path out, String pkg, Map<String, Map<String, String[]>> symbols, Map<String, Map<String, String[]>> app) throws IOException {
    StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
    for (Map.Entry<String, Map<String, String[]>> type : symbols.entrySet()) {
      Map<String, String[]> values = app.getOrDefault(type.getKey(), Map.of());
      if (type.getKey().equals("styleable")) values = withLStar(type.getValue(), values);
      sb.append("  public static final class ").append(type.getKey()).append(" {\n");
      for (String name : type.getValue().keySet()) {
        String[] v = values.get(name);
        if (v == null) continue; // a library symbol that the merged table dropped
        sb.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ")
          .append(v[1]).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
  }

  /** The app's styleable values, with android:lStar put back into each styleable that the library declares it in. */
  static Map<String, String[]> withLStar(Map<String, String[]> lib, Map<String, String[]> app) {
    Map<String, String[]> out = new HashMap<>(app);
    for (String name : lib.keySet()) {
      if (!name.endsWith("_android_lStar") || app.containsKey(name)) continue;
      String styleable = name.substring(0, name.length() - "_android_lStar".length());
      String[] array = app.get(styleable);
      if (array == null) continue;
      List<Integer> ids = new ArrayList<>();
      for (String v : array[1].replaceAll("[{}\\s]", "").split(",")) if (!v.isEmpty()) ids.add(Integer.decode(v));
      int at = (int) ids.stream().filter(id -> Integer.compareUnsigned(id, LSTAR) < 0).count();
      ids.add(at, LSTAR);
      StringBuilder sb = new StringBuilder("{ ");
      for (int i = 0; i < ids.size(); i++) sb.append(i == 0 ? "" : ", ").append(String.format("0x%08x", ids.get(i)));
      out.put(styleable, new String[] {"int[]", sb.append(" }").toString()});
      for (String field : lib.keySet()) {
        String[] v = app.get(field);
        if (field.startsWith(styleable + "_") && v != null && v[0].equals("int")) {
          int index = Integer.parseInt(v[1]);
          out.put(field, new String[] {"int", String.valueOf(index >= at ? index + 1 : index)});
        }
      }
      out.put(name, new String[] {"int", String.valueOf(at)});
    }
    return out;
  }
}
