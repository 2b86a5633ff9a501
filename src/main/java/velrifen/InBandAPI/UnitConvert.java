/*
 * Base-class helpers that turn raw page bytes into values: little-endian 2- or 4-byte integers and
 * a 32-entry per-bit flag array.
 */
package velrifen.InBandAPI;

public class UnitConvert {

	//Little-endian byte array to integer; only lengths 2 and 4 are supported
	public int ByteToInteger(byte[] in, int offset, int len){
		int out=0;
		switch(len){
			case 2: out=(((int)in[offset]&0xff)|(((int)in[offset+1]&0xff)<<8));
					break;
					
			case 4: out=(((int)in[offset]&0xff)|(((int)in[offset+1]&0xff)<<8)|
					(((int)in[offset+2]&0xff)<<16)|(((int)in[offset+3]&0xff)<<24));
					break;
					
			default:
				break;
		}
		
		return out;
	}
	
	public boolean[] IntToBooleanArray(int status)
	{
		boolean[] out=new boolean[32];
		for(int i=0;i<32;i++)
		{
			out[i]=false;
			// Index i holds bit i, so status 5 yields true at indices 0 and 2.
			if(((status>>i)&0x1)==0x1)
				out[i]=true; 
			else
				out[i]=false;
		}		
		return out;		
	}
	
	
	
	
	
	
}
