import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build tool, run by tools/aapt.sh as {@code java tools/SwapTypes.java in.apk out.apk}: exchanges
 * the resource types 0x01 and 0x03 of package 0x7f in an apk that aapt 1 wrote, since aapt 1 wants
 * attr as the first type and the hand-written R classes give it 0x03 (anim has 0x01).
 *
 * In resources.arsc: the id of each typeSpec and type chunk, the two names in the package's type
 * string pool, every reference and attribute value, each map entry's parent and each bag key. In
 * every compiled XML: the resource-id map and every typed value. Stored entries stay stored.
 */
public class SwapTypes {

    private static final int FIRST = 0x01;
    private static final int SECOND = 0x03;

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Each entry is patched in place and written under a new ZipEntry, so the input's size
            // and CRC are not reused.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                String name = entry.getName();
                if (name.equals("resources.arsc")) {
                    table(buffer);
                } else if (name.endsWith(".xml") && data.length > 8 && buffer.getShort(0) == 0x0003) {
                    xml(buffer);
                }
                ZipEntry copy = new ZipEntry(name);
                // A stored entry needs its size, compressed size and CRC before putNextEntry, or
                // ZipOutputStream throws.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    private static int swap(int id) {
        // Only ids of package 0x7f change; other packages' ids keep their type. Example:
        // 0x7f010005 becomes 0x7f030005, and 0x7f030005 becomes 0x7f010005.
        if ((id >>> 24) != 0x7f) {
            return id;
        }
        int type = (id >> 16) & 0xff;
        if (type == FIRST) {
            return (id & 0xff00ffff) | (SECOND << 16);
        }
        if (type == SECOND) {
            return (id & 0xff00ffff) | (FIRST << 16);
        }
        return id;
    }

    /** A Res_value (size, res0, dataType, data) at offset: references and attributes only. */
    private static void value(ByteBuffer b, int offset) {
        int type = b.get(offset + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) {
            b.putInt(offset + 4, swap(b.getInt(offset + 4)));
        }
    }

    private static void table(ByteBuffer b) {
        int end = b.getInt(4);
        // Chunks are walked by the size at offset 4; 0x0200 is a package, with its id at offset 8.
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) == 0x0200 && b.getInt(pos + 8) == 0x7f) {
                resourcePackage(b, pos);
            }
        }
    }

    private static void resourcePackage(ByteBuffer b, int start) {
        // ResTable_package: header (8), id (4), name (256 bytes), typeStrings, lastPublicType, ...
        int typeStrings = start + b.getInt(start + 12 + 256);
        // Type N is named by entry N - 1 of the type string pool, whose offsets follow its header.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // Exchanging entries 0 and 2 of the offset array renames the two types without moving any
        // string data.
        int first = b.getInt(offsets + 4 * (FIRST - 1));
        b.putInt(offsets + 4 * (FIRST - 1), b.getInt(offsets + 4 * (SECOND - 1)));
        b.putInt(offsets + 4 * (SECOND - 1), first);

        int end = start + b.getInt(start + 4);
        for (int pos = start + (b.getShort(start + 2) & 0xffff); pos < end; pos += b.getInt(pos + 4)) {
            int chunk = b.getShort(pos) & 0xffff;
            // 0x0201 is a type chunk and 0x0202 a typeSpec; both hold the type id in the byte at
            // offset 8.
            if (chunk == 0x0201 || chunk == 0x0202) {
                int type = b.get(pos + 8) & 0xff;
                if (type == FIRST || type == SECOND) {
                    b.put(pos + 8, (byte) (type == FIRST ? SECOND : FIRST));
                }
            }
            if (chunk == 0x0201) {
                entries(b, pos);
            }
        }
    }

    /** The entries of a ResTable_type chunk: a plain value, or a map with a parent and bag. */
    private static void entries(ByteBuffer b, int pos) {
        int headerSize = b.getShort(pos + 2) & 0xffff;
        int count = b.getInt(pos + 12);
        int entriesStart = pos + b.getInt(pos + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(pos + headerSize + 4 * i);
            // -1 marks an entry with no value in this configuration.
            if (offset == -1) {
                continue;
            }
            int entry = entriesStart + offset;
            int size = b.getShort(entry) & 0xffff;
            // Without FLAG_COMPLEX (0x0001) a single Res_value follows the entry header.
            if ((b.getShort(entry + 2) & 0x0001) == 0) {
                value(b, entry + size);
                continue;
            }
            // Map entry: parent reference at offset 8, count at 12; each ResTable_map is 12 bytes,
            // a name id then a Res_value.
            b.putInt(entry + 8, swap(b.getInt(entry + 8)));
            int maps = b.getInt(entry + 12);
            for (int m = 0, map = entry + size; m < maps; m++, map += 12) {
                b.putInt(map, swap(b.getInt(map)));
                value(b, map + 4);
            }
        }
    }

    private static void xml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int chunk = b.getShort(pos) & 0xffff;
            int headerSize = b.getShort(pos + 2) & 0xffff;
            // 0x0180 is the resource map of attribute ids; they are swapped like the table's.
            if (chunk == 0x0180) {
                for (int p = pos + headerSize; p < pos + b.getInt(pos + 4); p += 4) {
                    b.putInt(p, swap(b.getInt(p)));
                }
            } else if (chunk == 0x0102) {
                // ResXMLTree_attrExt: ns, name, attributeStart, attributeSize, attributeCount, ...
                int ext = pos + headerSize;
                int attributeStart = b.getShort(ext + 8) & 0xffff;
                int attributeSize = b.getShort(ext + 10) & 0xffff;
                int attributes = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attributes; i++) {
                    // ResXMLTree_attribute: ns, name, rawValue, then the typed value.
                    value(b, ext + attributeStart + i * attributeSize + 12);
                }
            } else if (chunk == 0x0104) {
                // 0x0104 is CDATA: a string reference, then its typed value.
                value(b, pos + headerSize + 4);
            }
        }
    }
}
