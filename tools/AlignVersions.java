/*
 * Scans each tree line for a coordinate, gathers every version it mentions under
 * group:artifact:type, then prints a pin for each key with two or more versions. Each set is
 * ordered by cmp, so last() gives the highest version. Pins go to standard output and the jar
 * warning to standard error, which keeps the output pasteable.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Maven picks the nearest version, Gradle the highest. Reads `mvn dependency:tree -Dverbose -DoutputFile=target/tree.txt`
 * and prints a dependencyManagement entry for every artifact seen in more than one version, at the highest one.
 * Usage: java tools/AlignVersions.java target/tree.txt   (paste the output between PINS-BEGIN/PINS-END, repeat until stable)
 * Also lists Android-looking artifacts referenced as jar (their POMs lack <type>aar</type>): exclude those edges.
 */
public class AlignVersions {
    public static void main(String[] a) throws Exception {
        Pattern p = Pattern.compile("([\\w.\\-]+):([\\w.\\-]+):(jar|aar|pom):([\\w.\\-\\[\\],]+):(\\w+)");
        Pattern managed = Pattern.compile("version managed from \\[?([\\w.\\-]+)\\]?");
        Map<String, TreeSet<String>> seen = new TreeMap<>();
        Set<String> jarRefs = new TreeSet<>();
        for (String line : Files.readAllLines(Path.of(a[0]))) {
            Matcher m = p.matcher(line);
            if (!m.find()) continue;
            // The type is part of the key, so the same artifact seen as jar and as aar is grouped,
            // and pinned, separately.
            String key = m.group(1) + ":" + m.group(2) + ":" + m.group(3);
            String v = m.group(4).replaceAll("[\\[\\]]", "");
            // Because cmp pads missing parts with "0", versions such as 2 and 2.0.0 compare equal
            // and are kept only once.
            Set<String> vs = seen.computeIfAbsent(key, k -> new TreeSet<>(AlignVersions::cmp));
            vs.add(v);
            Matcher mm = managed.matcher(line);
            // Versions named only in a managed or omitted note still count, so an artifact
            // resolved to a single version can still get a pin.
            if (mm.find()) vs.add(mm.group(1));
            Matcher om = Pattern.compile("omitted for conflict with ([\\w.\\-]+)").matcher(line);
            if (om.find()) vs.add(om.group(1));
            if (m.group(3).equals("jar") && m.group(1).matches("androidx\\..*|com\\.google\\.android\\..*|com\\.google\\.firebase|com\\.facebook\\..*"))
                jarRefs.add(m.group(1) + ":" + m.group(2) + ":" + v);
        }
        for (var e : seen.entrySet()) {
            if (e.getValue().size() < 2) continue;
            String[] k = e.getKey().split(":");
            System.out.printf("      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s</dependency>%n",
                k[0], k[1], e.getValue().last(), k[2].equals("aar") ? "<type>aar</type>" : "");
        }
        if (!jarRefs.isEmpty()) System.err.println("referenced as jar (check whether they are AARs): " + jarRefs);
    }

    static int cmp(String x, String y) {
        String[] a = x.split("[.\\-]"), b = y.split("[.\\-]");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String s = i < a.length ? a[i] : "0", t = i < b.length ? b[i] : "0";
            // Numeric parts compare as numbers, so 1.10 ranks above 1.9, while any part that is
            // not all digits falls back to string order.
            int c = s.matches("\\d+") && t.matches("\\d+") ? Long.compare(Long.parseLong(s), Long.parseLong(t)) : s.compareTo(t);
            if (c != 0) return c;
        }
        return 0;
    }
}
