/*
 * Unpacks a 512-byte LUN mask page into two 32 by 64 boolean tables. Row i takes the 16 bytes at
 * offset i * 16: the first 8 bytes give mask bits and the next 8 give permission bits, least
 * significant bit first. The set methods change only the tables, not the byte buffer.
 */
package velrifen.InBandAPI;

public class LUNMaskInfoPage{

	public void clear()
	{
		for(int i = 0; i < 512; i++)
			LUNMaskInfo[i] = 0;
	}
	
	public void setLUNMaskInfo(byte[] b)
	{
		clear();
		LUNMaskInfo = b;
		for(int i = 0; i < maskTable.length; i++)
		{
			for(int j = 0; j < 64; j++)
			{
				// Example: row 2, column 13 reads byte 33, bit 5; sign extension of the byte
				// leaves bits 0 to 7 unchanged.
				if((((LUNMaskInfo[i*16 + j/8]) >> (j % 8)) & 0x1) != 0)
					maskTable[i][j] = true;
				else
					maskTable[i][j] = false;
			}
		}
		for(int i = 0; i < permissionTable.length; i++)
		{
			for(int j = 0; j < 64; j++)
			{
				// Same bit position eight bytes further on, so row 2, column 13 reads byte 41, bit
				// 5.
				if((((LUNMaskInfo[i*16 + j/8+8]) >> (j % 8)) & 0x1) != 0)
					permissionTable[i][j] = true;
				else
					permissionTable[i][j] = false;
			}
		}
	}
	
	public void setMaskInfo(int x, int y, boolean status)
	{
		maskTable[x][y] = status;
	}
	
	public boolean getMaskInfo(int x, int y)
	{
		return maskTable[x][y];
	}
	
	public void setPremissionsInfo(int x, int y, boolean status)
	{
		permissionTable[x][y] = status;
	}
	
	public boolean getPremissionsInfo(int x, int y)
	{
		return permissionTable[x][y];
	}
	
	private byte[] LUNMaskInfo = new byte[512];
	private boolean[][] maskTable = new boolean[32][64];
	private boolean[][] permissionTable = new boolean[32][64];
}
