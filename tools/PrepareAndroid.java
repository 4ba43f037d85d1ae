// Android steps of the Maven build (run by exec-maven-plugin as `java tools/PrepareAndroid.java <target dir> <R package> <key store> <password>`):
// unpacks the AARs listed by dependency:build-classpath, copies their classes onto the class paths, merges their manifests
// into the app's, compiles all resources with one aapt call (R classes and the resource APK), writes Robolectric's
// test_config.properties and makes the backend stand-in's key store.

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Runs as one linear pass in main, each step feeding the next. The two classpath lists decide
 * which unpacked AAR folders count as libraries. Those folders supply the manifests merged into
 * target/AndroidManifest.xml and the jars scanned for R references. The merged manifest, the
 * library res folders and the packages found then drive a single aapt run. Every step works on
 * files under the target folder and compares modification times or contents, so a rerun redoes
 * only what changed. A failing external tool throws from run and stops the remaining steps.
 */
public class PrepareAndroid {
    /**
     * Attributes in this namespace are rewritten by fix, and android:name is the key that child
     * and addChildren match elements by.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Attributes in this namespace, and the namespace declaration whose value is this URI, are
     * stripped from library elements copied into the app manifest.
     */
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Given to aapt with -I, so framework resource references in the app and library resources
     * resolve against this APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Each comma-separated name becomes a dns: subject alternative name of the generated key; a
     * list a,b turns into dns:a,dns:b.
     */
    static final String HOSTS = "backend.example,api.example,rewards.example,rewards-api.example,spinapp.example,spinrewards.example";

    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]).toAbsolutePath();
        String appPackage = args[1];
        Path keyStore = Path.of(args[2]);
        String password = args[3];

        // An AAR that appears on both lists is removed from the test list, so it is unpacked only
        // once, into classes.
        List<Path> mainAars = readList(target.resolve("aar-main.txt"));
        List<Path> testOnlyAars = readList(target.resolve("aar-test.txt"));
        testOnlyAars.removeAll(mainAars);

        List<Path> libraries = new ArrayList<>();
        for (Path aar : mainAars) {
            // Only main AARs are kept as libraries, so only their manifests, res folders and R
            // references reach the merge and aapt; test-only AARs contribute classes alone.
            libraries.add(unpack(aar, target.resolve("aars"), target.resolve("classes")));
        }
        for (Path aar : testOnlyAars) {
            unpack(aar, target.resolve("aars"), target.resolve("test-classes"));
        }

        Path manifest = target.resolve("AndroidManifest.xml");
        // The merged manifest must be written here before aapt and the test config refer to it; a
        // library folder without a manifest adds no package.
        Set<String> libraryPackages = mergeManifests(Path.of("src/main/AndroidManifest.xml"), libraries, appPackage, manifest);
        // The app's own R comes from --custom-package, so its package is kept out of the extra
        // packages.
        libraryPackages.remove(appPackage);

        Path apk = target.resolve("resources.apk");
        Path freshR = target.resolve("aapt-r");
        // aapt writes R sources into a scratch folder that runAapt empties first, and syncTree
        // then copies only the changed files into the generated source folder.
        runAapt(libraries, manifest, apk, freshR, appPackage, packagesReadingR(libraries, libraryPackages));
        syncTree(freshR, target.resolve("generated-sources/r"));

        // Robolectric reads this classpath resource to find the resource APK, the merged manifest
        // and the package used for R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
                + "\nandroid_custom_package=" + appPackage + "\n");

        // The key store is made only when missing, so a rerun keeps the existing key; keytool is
        // taken from the JDK running this script.
        if (!Files.exists(keyStore)) {
            run(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "backend",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend.example",
                    "-ext", "SAN=dns:" + HOSTS.replace(",", ",dns:"), "-storetype", "PKCS12",
                    "-keystore", keyStore.toString(), "-storepass", password, "-keypass", password));
        }
    }

    /** The paths in a dependency:build-classpath output file. */
    static List<Path> readList(Path file) throws IOException {
        List<Path> paths = new ArrayList<>();
        // Entries are joined by the platform path separator; an empty file yields one blank entry,
        // which is skipped, so the list comes back empty.
        for (String entry : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!entry.isBlank()) {
                paths.add(Path.of(entry.trim()));
            }
        }
        return paths;
    }

    /** Unzips an AAR (once) and copies the contents of its classes.jar and libs/*.jar into classesDir. */
    static Path unpack(Path aar, Path aarsDir, Path classesDir) throws IOException {
        // The folder is named after the AAR without its extension, so lib-1.0.aar unpacks into
        // aars/lib-1.0.
        Path dir = aarsDir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        long aarTime = Files.getLastModifiedTime(aar).toMillis();
        // Extraction reruns only when the folder is missing or older than the AAR. Stamping the
        // folder with the AAR's own time afterwards makes the next run find the two times equal
        // and skip it.
        if (!Files.isDirectory(dir) || Files.getLastModifiedTime(dir).toMillis() < aarTime) {
            extract(aar, dir, aarTime);
            Files.setLastModifiedTime(dir, Files.getLastModifiedTime(aar));
        }
        // This runs on every build, but extract skips any class file whose copy is at least as new
        // as the AAR. A freshly written file is newer than the AARs, so the first jar that
        // supplies a class normally keeps it.
        for (Path jar : jars(dir)) {
            extract(jar, classesDir, aarTime);
        }
        return dir;
    }

    /**
     * classes.jar comes first, then the libs jars sorted by path, so the copy order is the same on
     * each run.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    /** Extracts the files of a zip into dir, skipping those already there and newer than the archive's source. */
    static void extract(Path zip, Path dir, long sourceTime) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zipFile.entries())) {
                Path out = dir.resolve(entry.getName()).normalize();
                // Directories, which are created on demand below, are not written as entries.
                // Neither is any entry whose normalized path falls outside dir, nor the jar's
                // META-INF/MANIFEST.MF.
                if (entry.isDirectory() || !out.startsWith(dir) || entry.getName().equals("META-INF/MANIFEST.MF")) {
                    continue;
                }
                // sourceTime is the AAR's time even when zip is an inner jar, so a file is
                // rewritten only when it is missing or older than its AAR.
                if (Files.exists(out) && Files.getLastModifiedTime(out).toMillis() >= sourceTime) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zipFile.getInputStream(entry)) {
                    // REPLACE_EXISTING is needed because an older copy may already sit at out.
                    Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Writes the app manifest with the libraries' uses-permission elements and application children added
     * (${applicationId} replaced; children of a component declared twice, such as ComponentDiscoveryService, combined).
     * Returns the libraries' packages.
     */
    static Set<String> mergeManifests(Path appManifest, List<Path> libraries, String appPackage, Path out) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets getAttributeNS and getNamespaceURI see the android and tools
        // namespaces; without it the name lookups would find nothing.
        factory.setNamespaceAware(true);
        Document app = factory.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        // Library permissions are inserted before this element, so they stay ahead of application
        // in the output.
        Element application = child(root, "application", null);
        Set<String> packages = new LinkedHashSet<>();
        for (Path library : libraries) {
            Path file = library.resolve("AndroidManifest.xml");
            if (!Files.exists(file)) {
                continue;
            }
            Element libRoot = factory.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
            String libPackage = libRoot.getAttribute("package");
            packages.add(libPackage);
            for (Node node = libRoot.getFirstChild(); node != null; node = node.getNextSibling()) {
                // A permission is copied only when the app manifest has none with the same
                // android:name, counting permissions already added from earlier libraries.
                if (node instanceof Element && ((Element) node).getTagName().equals("uses-permission")
                        && child(root, "uses-permission", name((Element) node)) == null) {
                    root.insertBefore(adopt(app, (Element) node, appPackage, libPackage), application);
                }
            }
            Element libApplication = child(libRoot, "application", null);
            if (libApplication != null) {
                addChildren(application, libApplication, app, appPackage, libPackage);
            }
        }
        dropBlankText(root);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // Sets four spaces per indent level for the JDK's built-in transformer.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        transformer.transform(new DOMSource(app), new StreamResult(out.toFile()));
        return packages;
    }

    /** Removes whitespace-only text, so that the written manifest is indented evenly. */
    static void dropBlankText(Node parent) {
        for (Node node = parent.getFirstChild(); node != null; ) {
            // next is read before removal, because a removed node no longer points at its old
            // sibling.
            Node next = node.getNextSibling();
            if (node.getNodeType() == Node.TEXT_NODE && node.getTextContent().isBlank()) {
                parent.removeChild(node);
            } else {
                // Non-blank nodes are descended into, so blank text is removed at every depth.
                dropBlankText(node);
            }
            node = next;
        }
    }

    /** Adds each element child of from to into, combining it with a same-named element already there. */
    static void addChildren(Element into, Element from, Document doc, String appPackage, String libPackage) {
        for (Node node = from.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            // Matching uses the tag plus android:name. An element without android:name has an
            // empty name, so it matches the first element with the same tag that also lacks one.
            Element existing = child(into, element.getTagName(), name(element));
            if (existing == null) {
                into.appendChild(adopt(doc, element, appPackage, libPackage));
            } else if (!name(element).isEmpty()) {
                addChildren(existing, element, doc, appPackage, libPackage);
            }
        }
    }

    /** A copy of element for doc: placeholders replaced, relative class names made absolute, tools: attributes dropped. */
    static Element adopt(Document doc, Element element, String appPackage, String libPackage) {
        // importNode with deep true copies the whole subtree into the app document, and fix then
        // edits only that copy.
        Element copy = (Element) doc.importNode(element, true);
        fix(copy, appPackage, libPackage);
        return copy;
    }

    static void fix(Element element, String appPackage, String libPackage) {
        NamedNodeMap attributes = element.getAttributes();
        // The loop walks backwards because removing an attribute shifts the later indices of the
        // live map.
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            Attr attr = (Attr) attributes.item(i);
            // The second test catches the namespace declaration itself, whose value is the tools
            // URI.
            if (TOOLS_NS.equals(attr.getNamespaceURI()) || TOOLS_NS.equals(attr.getValue())) {
                element.removeAttributeNode(attr);
                continue;
            }
            // Placeholders are replaced in every attribute. A relative android:name such as .Foo
            // in library x.y becomes x.y.Foo.
            String value = attr.getValue().replace("${applicationId}", appPackage);
            if (ANDROID_NS.equals(attr.getNamespaceURI()) && attr.getLocalName().equals("name") && value.startsWith(".")) {
                value = libPackage + value;
            }
            attr.setValue(value);
        }
        // Children are fixed recursively, so nested components and meta-data get the same
        // rewriting.
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                fix((Element) node, appPackage, libPackage);
            }
        }
    }

    static String name(Element element) {
        // Gives an empty string rather than null for an element without android:name.
        return element.getAttributeNS(ANDROID_NS, "name");
    }

    /** The first element child of parent with this tag (and android:name, unless name is null), or null. */
    static Element child(Element parent, String tag, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && ((Element) node).getTagName().equals(tag)
                    && (name == null || name((Element) node).equals(name))) {
                return (Element) node;
            }
        }
        return null;
    }

    /** The library packages whose R classes some library class refers to (aapt must generate R for each). */
    static Set<String> packagesReadingR(List<Path> libraries, Set<String> packages) throws IOException {
        // The linked set keeps packages in the order they are found, which becomes the order
        // passed to --extra-packages.
        Set<String> found = new LinkedHashSet<>();
        for (Path library : libraries) {
            for (Path jar : jars(library)) {
                try (ZipFile zipFile = new ZipFile(jar.toFile())) {
                    for (ZipEntry entry : java.util.Collections.list(zipFile.entries())) {
                        if (!entry.getName().endsWith(".class")) {
                            continue;
                        }
                        String text;
                        try (InputStream in = zipFile.getInputStream(entry)) {
                            // ISO-8859-1 maps each byte to one char, so byte offsets survive and
                            // ASCII class names in the constant pool can be searched as text.
                            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                        }
                        // Each occurrence of /R$ is checked against every library package: for
                        // package a.b the text must read a/b just before it, as in a/b/R$string.
                        // The at >= path.length() test requires room for the package path before
                        // the match.
                        for (int at = text.indexOf("/R$"); at >= 0; at = text.indexOf("/R$", at + 1)) {
                            for (String pkg : packages) {
                                String path = pkg.replace('.', '/');
                                if (at >= path.length() && text.startsWith(path, at - path.length())) {
                                    found.add(pkg);
                                }
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /** One aapt call: the app's res first (it wins), then each library's res; R for the app and the extra packages. */
    static void runAapt(List<Path> libraries, Path manifest, Path apk, Path rDir, String appPackage, Set<String> extraPackages)
            throws Exception {
        // Emptying the folder first drops R sources of packages no longer listed, so syncTree
        // treats anything absent here as stale.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m makes package folders under -J, -f overwrites an existing APK, and --auto-add-overlay
        // lets a later -S folder add resources the earlier ones lack.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString(),
                "--custom-package", appPackage));
        if (!extraPackages.isEmpty()) {
            command.add("--extra-packages");
            // Packages are joined with colons, so a.b and c.d give a.b:c.d.
            command.add(String.join(":", extraPackages));
        }
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(Path.of("src/main/res"));
        for (Path library : libraries) {
            // Library res folders follow in library order; a library without a res folder is
            // skipped by the check below.
            resDirs.add(library.resolve("res"));
        }
        for (Path res : resDirs) {
            if (Files.isDirectory(res)) {
                command.add("-S");
                command.add(res.toString());
            }
        }
        run(command);
    }

    /** Makes the tree to hold the files of from, rewriting only those that changed (so that unchanged R classes are not recompiled). */
    static void syncTree(Path from, Path to) throws IOException {
        List<Path> files;
        try (Stream<Path> paths = Files.walk(from)) {
            // Paths are kept relative to from so they can be resolved under to and compared in the
            // stale scan.
            files = paths.filter(Files::isRegularFile).map(from::relativize).toList();
        }
        for (Path file : files) {
            Path out = to.resolve(file);
            // Files.mismatch returns -1 for identical contents, so a file is copied only when it
            // is new or different; an unchanged file keeps its old time.
            if (!Files.exists(out) || Files.mismatch(from.resolve(file), out) != -1) {
                Files.createDirectories(out.getParent());
                Files.copy(from.resolve(file), out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (Files.exists(to)) {
            try (Stream<Path> paths = Files.walk(to)) {
                // Files under to with no counterpart in from are deleted, while empty folders are
                // left in place.
                for (Path stale : paths.filter(Files::isRegularFile).filter(p -> !files.contains(to.relativize(p))).toList()) {
                    Files.delete(stale);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> paths = Files.walk(dir)) {
                // Reverse order places each path after its children (a/b before a), so every
                // folder is already empty when it is deleted.
                for (Path path : paths.sorted(java.util.Comparator.reverseOrder()).toList()) {
                    Files.delete(path);
                }
            }
        }
    }

    static void run(List<String> command) throws Exception {
        // inheritIO sends the tool's output to the build log, and a nonzero exit status stops the
        // build with the full command in the message.
        int status = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (status != 0) {
            throw new IllegalStateException("failed (" + status + "): " + String.join(" ", command));
        }
    }
}
