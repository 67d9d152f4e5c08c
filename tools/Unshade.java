import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build step (run as `java tools/Unshade.java IN.jar OUT.jar`): the parcelize compiler plugin on Maven Central is
 * built for the embeddable Kotlin compiler (IntelliJ classes under org.jetbrains.kotlin.com.intellij), while
 * kotlin-maven-plugin runs the plain compiler (com.intellij). This rewrites those names in the class files'
 * constant pools so kotlinc can load the plugin with -Xplugin.
 */
public class Unshade {
  static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

  public static void main(String[] a) throws Exception {
    Path in = Paths.get(a[0]), out = Paths.get(a[1]);
    if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
    Files.createDirectories(out.getParent());
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
         ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        byte[] b = zin.readAllBytes();
        if (e.getName().endsWith(".class")) b = rewrite(b);
        zout.putNextEntry(new ZipEntry(e.getName()));
        zout.write(b);
        zout.closeEntry();
      }
    }
  }

  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int n = in.readUnsignedShort();
    out.writeShort(n);
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> {
          byte[] s = new byte[in.readUnsignedShort()];
          in.readFully(s);
          String t = new String(s, StandardCharsets.ISO_8859_1).replace(FROM, TO).replace(FROM.replace('/', '.'), TO.replace('/', '.'));
          byte[] r = t.getBytes(StandardCharsets.ISO_8859_1);
          out.writeShort(r.length);
          out.write(r);
        }
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        default -> throw new IOException("constant pool tag " + tag);
      }
    }
    in.transferTo(out);
    return bo.toByteArray();
  }
}
