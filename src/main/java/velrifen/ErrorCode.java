/*
 * Fills a shared static table that maps error codes 0x00 to 0xFE to message text from row 1 of
 * Langs.sLangs. The constructor must run before getErrorCodeMsg, and each construction replaces
 * the table for every caller. Codes with no message of their own, such as 0x43 and 0x47 to 0xFD,
 * return an empty string.
 */
package velrifen;

public class ErrorCode {
	/**
	 * Static, so one table serves every instance and is null until the first construction.
	 */
	public static String sErrorCode[];
	
	public ErrorCode() {
		// Length 0xff (255) covers indexes 0 to 0xFE, so code 0xFF is outside the table.
		sErrorCode = new String[0xff];
		// The table is pre-filled so that codes assigned no message below return an empty string,
		// not null.
		for (int i=0; i<=0xfe; i++)
			sErrorCode[i] = "";		
		sErrorCode[0x00] = Langs.sLangs[1][Langs.ec_00];
		sErrorCode[0x01] = Langs.sLangs[1][Langs.ec_01];
		sErrorCode[0x02] = Langs.sLangs[1][Langs.ec_02];
		sErrorCode[0x03] = Langs.sLangs[1][Langs.ec_03];
		sErrorCode[0x04] = Langs.sLangs[1][Langs.ec_04];
		sErrorCode[0x05] = Langs.sLangs[1][Langs.ec_05];
		sErrorCode[0x06] = Langs.sLangs[1][Langs.ec_06];
		sErrorCode[0x07] = Langs.sLangs[1][Langs.ec_07];
		sErrorCode[0x08] = Langs.sLangs[1][Langs.ec_08];
		sErrorCode[0x09] = Langs.sLangs[1][Langs.ec_09];
		sErrorCode[0x0A] = Langs.sLangs[1][Langs.ec_0A];
		sErrorCode[0x0B] = Langs.sLangs[1][Langs.ec_0B];
		sErrorCode[0x0C] = Langs.sLangs[1][Langs.ec_0C];
		sErrorCode[0x0D] = Langs.sLangs[1][Langs.ec_0D];
		sErrorCode[0x0E] = Langs.sLangs[1][Langs.ec_0E];
		sErrorCode[0x0F] = Langs.sLangs[1][Langs.ec_0F];
		sErrorCode[0x10] = Langs.sLangs[1][Langs.ec_10];
		sErrorCode[0x11] = Langs.sLangs[1][Langs.ec_11];
		sErrorCode[0x12] = Langs.sLangs[1][Langs.ec_12];
		sErrorCode[0x13] = Langs.sLangs[1][Langs.ec_13];
		sErrorCode[0x14] = Langs.sLangs[1][Langs.ec_14];
		sErrorCode[0x15] = Langs.sLangs[1][Langs.ec_15];
		sErrorCode[0x16] = Langs.sLangs[1][Langs.ec_16];
		sErrorCode[0x17] = Langs.sLangs[1][Langs.ec_17];
		sErrorCode[0x18] = Langs.sLangs[1][Langs.ec_18];
		sErrorCode[0x19] = Langs.sLangs[1][Langs.ec_19];
		sErrorCode[0x1A] = Langs.sLangs[1][Langs.ec_1A];
		sErrorCode[0x1B] = Langs.sLangs[1][Langs.ec_1B];
		sErrorCode[0x1C] = Langs.sLangs[1][Langs.ec_1C];
		sErrorCode[0x1D] = Langs.sLangs[1][Langs.ec_1D];
		sErrorCode[0x1E] = Langs.sLangs[1][Langs.ec_1E];
		sErrorCode[0x1F] = Langs.sLangs[1][Langs.ec_1F];
		sErrorCode[0x20] = Langs.sLangs[1][Langs.ec_20];
		sErrorCode[0x21] = Langs.sLangs[1][Langs.ec_21];
		sErrorCode[0x22] = Langs.sLangs[1][Langs.ec_22];
		sErrorCode[0x23] = Langs.sLangs[1][Langs.ec_23];
		sErrorCode[0x24] = Langs.sLangs[1][Langs.ec_24];
		sErrorCode[0x25] = Langs.sLangs[1][Langs.ec_25];
		sErrorCode[0x26] = Langs.sLangs[1][Langs.ec_26];
		sErrorCode[0x27] = Langs.sLangs[1][Langs.ec_27];
		sErrorCode[0x28] = Langs.sLangs[1][Langs.ec_28];
		sErrorCode[0x29] = Langs.sLangs[1][Langs.ec_29];
		sErrorCode[0x2A] = Langs.sLangs[1][Langs.ec_2A];
		sErrorCode[0x2B] = Langs.sLangs[1][Langs.ec_2B];
		sErrorCode[0x2C] = Langs.sLangs[1][Langs.ec_2C];
		sErrorCode[0x2D] = Langs.sLangs[1][Langs.ec_2D];
		sErrorCode[0x2E] = Langs.sLangs[1][Langs.ec_2E];
		sErrorCode[0x2F] = Langs.sLangs[1][Langs.ec_2F];
		sErrorCode[0x30] = Langs.sLangs[1][Langs.ec_30];
		sErrorCode[0x31] = Langs.sLangs[1][Langs.ec_31];
		sErrorCode[0x32] = Langs.sLangs[1][Langs.ec_32];
		sErrorCode[0x33] = Langs.sLangs[1][Langs.ec_33];
		sErrorCode[0x34] = Langs.sLangs[1][Langs.ec_34];
		sErrorCode[0x35] = Langs.sLangs[1][Langs.ec_35];
		sErrorCode[0x36] = Langs.sLangs[1][Langs.ec_36];
		sErrorCode[0x37] = Langs.sLangs[1][Langs.ec_37];
		sErrorCode[0x38] = Langs.sLangs[1][Langs.ec_38];
		sErrorCode[0x39] = Langs.sLangs[1][Langs.ec_39];
		sErrorCode[0x3A] = Langs.sLangs[1][Langs.ec_3A];
		sErrorCode[0x3B] = Langs.sLangs[1][Langs.ec_3B];
		sErrorCode[0x3C] = Langs.sLangs[1][Langs.ec_3C];
		sErrorCode[0x3D] = Langs.sLangs[1][Langs.ec_3D];
		sErrorCode[0x3E] = Langs.sLangs[1][Langs.ec_3E];
		sErrorCode[0x3F] = Langs.sLangs[1][Langs.ec_3F];
		sErrorCode[0x40] = Langs.sLangs[1][Langs.ec_40];
		sErrorCode[0x41] = Langs.sLangs[1][Langs.ec_41];
		sErrorCode[0x42] = Langs.sLangs[1][Langs.ec_42];
		sErrorCode[0x44] = Langs.sLangs[1][Langs.ec_44];
		sErrorCode[0x45] = Langs.sLangs[1][Langs.ec_45];
		sErrorCode[0x46] = Langs.sLangs[1][Langs.ec_46];
		// The top valid index gets its own message.
		sErrorCode[0xFE] = Langs.sLangs[1][Langs.ec_FE];
	}
	 
	/**
	 * errCode must lie in 0 to 254. Any value outside that range, such as 0xFF or a negative
	 * number, throws ArrayIndexOutOfBoundsException.
	 */
	public String getErrorCodeMsg(int errCode){
		return sErrorCode[errCode];
	}
}
