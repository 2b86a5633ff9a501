/*
 * Reads fields at fixed offsets of a 512-byte controller information page: three 15-byte trimmed
 * strings at 0, 16 and 32, a 4-byte capability at 48 via the inherited ByteToInteger, and
 * enclosure ID and bay-count bytes interleaved from 480 to 495. The page is whatever array
 * setControllerInfo last stored, or the zeroed default before that.
 */
package velrifen.InBandAPI;

public class ControllerInfoPage extends UnitConvert {
	private byte[] ControllerInfo = new byte[512];

	
	/**
	 * Assumes at least 512 bytes; since setControllerInfo keeps the caller's array itself, this
	 * zeroes that array too.
	 */
	public void Clear() {
		for (int i = 0; i < 512; i++) {
			ControllerInfo[i] = 0x00;
		}
	}
	
	
	public void setControllerInfo(byte[] ControllerInfo) {
		this.ControllerInfo = ControllerInfo;
	}

	public  int getCapability() {

		return ByteToInteger(this.ControllerInfo,48,4);
		
	}
	
	private  int getEnclosure0ID() {
		// The byte is sign-extended, so 0xFF reads as -1.
		return this.ControllerInfo[480];
	}

	private  int getEnclosure1ID() {
		return this.ControllerInfo[482];
	}

	private  int getEnclosure2ID() {
		return this.ControllerInfo[484];
	}

	private  int getEnclosure3ID() {
		return this.ControllerInfo[486];
	}

	private  int getEnclosure4ID() {
		return this.ControllerInfo[488];
	}

	private  int getEnclosure5ID() {
		return this.ControllerInfo[490];
	}

	private  int getEnclosure6ID() {
		return this.ControllerInfo[492];
	}

	private  int getEnclosure7ID() {
		return this.ControllerInfo[494];
	}

	private  int getBayNumofEnclosure0() {
		return this.ControllerInfo[481];
	}

	private  int getBayNumofEnclosure1() {
		return this.ControllerInfo[483];
	}

	private  int getBayNumofEnclosure2() {
		return this.ControllerInfo[485];
	}

	private  int getBayNumofEnclosure3() {
		return this.ControllerInfo[487];
	}

	private  int getBayNumofEnclosure4() {
		return this.ControllerInfo[489];
	}

	private  int getBayNumofEnclosure5() {
		return this.ControllerInfo[491];
	}

	private  int getBayNumofEnclosure6() {
		return this.ControllerInfo[493];
	}

	private  int getBayNumofEnclosure7() {
		return this.ControllerInfo[495];
	}

	public  String getProductionID() {

		// Decoded with the platform default charset; trim removes padding spaces and control
		// characters such as zero bytes at either end.
		return new String(this.ControllerInfo, 0, 15 ).trim();
	}

	public  String getModelName() {
		return new String(this.ControllerInfo, 16,15).trim();
	}

	public  String getSerialNumber() {
		return new String(this.ControllerInfo, 32,15).trim();		
	}

	/**
	 * Enclosure n maps to offset 481 + 2n, e.g. 3 reads byte 487; numbers outside 0 to 7 give 0,
	 * indistinguishable from a stored 0.
	 */
	public  int getBayNumofEnclosure(int enclosure) {
		int BayNum = 0;
		switch (enclosure) {
		case 0:
			BayNum = getBayNumofEnclosure0();
			break;
		case 1:
			BayNum = getBayNumofEnclosure1();
			break;
		case 2:
			BayNum = getBayNumofEnclosure2();
			break;
		case 3:
			BayNum = getBayNumofEnclosure3();
			break;
		case 4:
			BayNum = getBayNumofEnclosure4();
			break;
		case 5:
			BayNum = getBayNumofEnclosure5();
			break;
		case 6:
			BayNum = getBayNumofEnclosure6();
			break;
		case 7:
			BayNum = getBayNumofEnclosure7();
			break;
		default:
			BayNum = 0x00;
			break;
		}
		return BayNum;
	}	

}
