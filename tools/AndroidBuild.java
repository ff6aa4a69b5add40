/*
 * Runs in a fixed order: it unpacks classes from the main and test AAR lists, extracts each AAR's
 * res, R.txt and manifest into numbered folders, and rewrites that XML for aapt v1 using macros
 * gathered from all the AARs. It then declares every @+id, runs aapt once over the app and library
 * res, and finally reads aapt's R.txt to write an R class per library package. Class unpacking is
 * skipped when a stamp file still matches the AAR list. The resource folders and generated sources
 * are rebuilt on every run.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * puts the classes of every AAR on the class path (target/classes, test AARs in target/test-classes),
 * links the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
 * and writes R.java for the app and for every library package.
 * Usage: java tools/AndroidBuild.java BASEDIR TARGETDIR FRAMEWORK_RES_DIR
 */
public class AndroidBuild {
    /**
     * Matches a self-closing <id name="x"/>, which is rewritten as an id item.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * DOTALL lets a macro body span lines. The lazy group stops at the first closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * For example, <dimen name="w">50%</dimen> becomes a fraction-format dimen item.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * Matches only when format comes before an android: name. The replacement keeps the name and
     * drops the format.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path frameworkRes = Path.of(args[2]);
        // A missing list file yields an empty list.
        List<Path> aars = readList(target.resolve("aars.txt"));
        unpackClasses(aars, target.resolve("classes"), target.resolve("aar-classes.stamp"));
        // AARs already in the main list are left out, so their classes are unpacked only into
        // target/classes.
        unpackClasses(readList(target.resolve("test-aars.txt")).stream().filter(a -> !aars.contains(a)).toList(),
                target.resolve("test-classes"), target.resolve("test-aar-classes.stamp"));

        Path resRoot = target.resolve("aar-res");
        // The tree is wiped first because Files.copy without a replace option fails when a file
        // already exists.
        deleteTree(resRoot);
        List<Path> resDirs = new ArrayList<>();
        Map<Path, String> packages = new LinkedHashMap<>();
        Map<String, String> macros = new TreeMap<>();
        int n = 0;
        for (Path aar : aars) {
            // For example, the third AAR, foo-1.0.aar, goes into "02-foo-1.0". The index keeps
            // folder names unique and in list order.
            Path dir = resRoot.resolve(String.format("%02d-%s", n++, aar.getFileName().toString().replace(".aar", "")));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory() || !(name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml"))) {
                        continue;
                    }
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out);
                    }
                }
            }
            // Each AAR must contain AndroidManifest.xml, or readString throws. Packages are keyed
            // by folder so writeLibraryR can find that folder's R.txt.
            Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) {
                packages.put(dir, m.group(1));
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
                // Macros from every AAR are gathered before any rewrite, so one library can use a
                // macro defined in another.
                collectMacros(dir.resolve("res"), macros);
            }
        }
        for (Path res : resDirs) {
            rewriteForAapt(res, macros);
        }

        Path idsDir = target.resolve("ids-res");
        writeIds(base.resolve("src/main/res"), resDirs, idsDir.resolve("values/ids.xml"));

        Path rOut = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Files.createDirectories(symbols);
        // -m places R.java in package folders under -J. --auto-add-overlay lets later -S folders
        // add new resources. The app's res is passed first, then the libraries, then the generated
        // ids.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        cmd.addAll(List.of("-S", idsDir.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        cmd.addAll(List.of("-F", target.resolve("resources.ap_").toString(), "-J", rOut.toString(),
                "--output-text-symbols", symbols.toString()));
        // inheritIO sends aapt's output to the build log.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // This must run after aapt, because it reads the R.txt that aapt wrote with
        // --output-text-symbols.
        writeLibraryR(packages, symbols.resolve("R.txt"), rOut);
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (Files.exists(file)) {
            // Entries are split on the platform path separator, and blank entries are dropped. For
            // example, "a.aar:b.aar\n" on Unix gives two paths.
            for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
                if (!s.isBlank()) {
                    list.add(Path.of(s.trim()));
                }
            }
        }
        return list;
    }

    /** Unzips each AAR's classes.jar and libs/*.jar into dest; redone (dest wiped) only when the list changes. */
    static void unpackClasses(List<Path> aars, Path dest, Path stamp) throws IOException {
        // The key is the list's toString, such as "[/x/a.aar, /x/b.aar]", so any change in members
        // or order causes a full redo.
        String key = aars.toString();
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) {
            return;
        }
        // Wiping dest keeps classes from AARs that are no longer listed from lingering.
        deleteTree(dest);
        Files.createDirectories(dest);
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                // Jar manifests are skipped. Other entries with the same name
                                // overwrite earlier ones, because newOutputStream truncates, so
                                // the later AAR in the list wins.
                                if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) {
                                    continue;
                                }
                                Path out = dest.resolve(c.getName());
                                Files.createDirectories(out.getParent());
                                try (OutputStream os = Files.newOutputStream(out)) {
                                    jar.transferTo(os);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The stamp is written last, so an unpack that stops partway is redone on the next run.
        Files.writeString(stamp, key);
    }

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res, "values")) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) {
                // If two files define the same macro name, the one read later replaces the
                // earlier.
                macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Rewrites aapt2-only syntax that aapt v1 cannot read. */
    static void rewriteForAapt(Path res, Map<String, String> macros) throws IOException {
        // An empty prefix matches every resource folder.
        for (Path f : xmlFiles(res, "")) {
            String s = Files.readString(f);
            String t = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            t = MACRO.matcher(t).replaceAll("");
            t = PERCENT_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr $1");
            // A macro reference is replaced only when followed by a quote or '<'. This way
            // @macro/a does not match inside @macro/ab.
            if (t.contains("@macro/")) {
                for (Map.Entry<String, String> macro : macros.entrySet()) {
                    t = t.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"")
                            .replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<");
                }
            }
            // Unchanged files are not rewritten.
            if (!t.equals(s)) {
                Files.writeString(f, t);
            }
        }
    }

    /** Declares every @+id of the app's and the libraries' layouts, so that aapt v1 accepts @id before @+id. */
    static void writeIds(Path appRes, List<Path> resDirs, Path out) throws IOException {
        TreeSet<String> ids = new TreeSet<>();
        List<Path> all = new ArrayList<>(resDirs);
        // The app's res is scanned as well as the libraries'. The TreeSet removes duplicates and
        // sorts the ids.
        all.add(0, appRes);
        for (Path res : all) {
            for (Path f : xmlFiles(res, "")) {
                Matcher m = NEW_ID.matcher(Files.readString(f));
                while (m.find()) {
                    ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    /** An R class per library package, holding that library's symbols with the app's final values. */
    static void writeLibraryR(Map<Path, String> packages, Path appSymbols, Path rOut) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            // An R.txt line such as "int id foo 0x7f0a0001" splits into java type, resource type,
            // name and value. The key is "id foo".
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], line);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Map.Entry<Path, String> e : packages.entrySet()) {
            Path rTxt = e.getKey().resolve("R.txt");
            if (!Files.exists(rTxt)) {
                continue;
            }
            TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(e.getValue(), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                // Lines with fewer than four fields, such as blank lines, are skipped.
                if (p.length < 4) {
                    continue;
                }
                // Only symbols that also appear in the app's R.txt are kept, and they take the
                // app's final value.
                String app = values.get(p[1] + " " + p[2]);
                if (app != null) {
                    types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(app);
                }
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> pkg : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package ").append(pkg.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : pkg.getValue().entrySet()) {
                sb.append("    public static final class ").append(type.getKey()).append(" {\n");
                for (String line : type.getValue()) {
                    String[] p = line.split(" ", 4);
                    // R.txt gives array values in braces, so prefixing them with "new int[] "
                    // makes a valid initializer.
                    String value = p[0].equals("int[]") ? "new int[] " + p[3] : p[3];
                    sb.append("        public static final ").append(p[0]).append(' ').append(p[2])
                            .append(" = ").append(value).append(";\n");
                }
                sb.append("    }\n");
            }
            // For example, package a.b is written to a/b/R.java under rOut.
            Path file = rOut.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n").toString(), StandardCharsets.UTF_8);
        }
    }

    static List<Path> xmlFiles(Path res, String dirPrefix) throws IOException {
        // A missing folder yields no files.
        if (!Files.isDirectory(res)) {
            return List.of();
        }
        try (Stream<Path> s = Files.walk(res)) {
            // The prefix is checked against the immediate parent folder's name. For example,
            // values-v21/x.xml matches "values".
            return s.filter(p -> p.toString().endsWith(".xml")
                    && p.getParent().getFileName().toString().startsWith(dirPrefix)).toList();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse order puts children before their parents, so each folder is already
                // empty when it is deleted.
                for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }
    }
}
