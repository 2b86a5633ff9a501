/*
 * Converts raw bytes to ints by reading four bytes in either byte order, and splits an int into 32
 * boolean flags.
 */
package velrifen.InBandAPI;

public class UnitConvert {
    /**
     * Builds the int most significant byte first, so bytes 01 02 03 04 starting at index give
     * 0x01020304; index+3 must lie inside the array.
     */
    public int ByteToStr(byte[] b, int index, int length) {
        int total = 0;
        for (int i = 0; i < 4; i++) {
            total = (total << 8) | (b[index + i] & 0xff);
        }
        return total;
    }

    public int ByteToInteger(byte[] b, int iStart, int iLen) {
        int iOutcome = 0;
        // Always reads four bytes, little-endian
        for (int i = 0; i < 4; i++) {
            byte bLoop = b[iStart + i];
            iOutcome |= (bLoop & 0xff) << (8 * i);
        }
        return iOutcome;
    }

    public boolean[] IntToBooleanArray(int value) {
        boolean[] boo = new boolean[32];
        // Element i holds bit i, lowest bit first, so a value of 5 sets elements 0 and 2.
        for (int i = 0; i < 32; i++) {
            boo[i] = false;
            if (((value >> i) & 1) == 1) {
                boo[i] = true;
            } else {
                boo[i] = false;
            }
        }
        return boo;
    }
}
