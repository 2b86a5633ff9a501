/*
 * Wraps a RAID level code, with -1 meaning unset, and turns it into a label by putting the level
 * text from Langs row 1 before the level name.
 */
package velrifen;

class ArrayLevlInfo {
	
	private int arrayLevel;
	
	public static final int R0 = 0x00;
	public static final int R1 = 0x01;
	public static final int R5 = 0x05;
	public static final int R6 = 0x08;
	public static final int R01 = 0x06;
	
	public ArrayLevlInfo(){
		arrayLevel = -1;
	}
	
	public ArrayLevlInfo(int arrayLevel){
		this.arrayLevel = arrayLevel;
	}
	
	public void setArrayLevel(int arrayLevel){
		this.arrayLevel = arrayLevel;
	}
	
	public int getArrayLevel(){
		return arrayLevel;
	}
	
	public String toString(){
		String str = "";
		
		// Code R1 and any code not listed give an empty string. The value -1 skips the switch and
		// becomes N/A.
		if (getArrayLevel()!=-1){			
			switch(getArrayLevel()){
				case ArrayLevlInfo.R0:
					str = Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " R0";
					break;
				case ArrayLevlInfo.R1:
					break;
				case ArrayLevlInfo.R5:
					str = Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " R5";
					break;
				case ArrayLevlInfo.R6:
					str = Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " R6";
					break;
				case ArrayLevlInfo.R01:
					str = Langs.sLangs[1][Langs.frmMig_RAIDLevel] + " R0+1";
					break;
			}				
		}
		
		if (getArrayLevel()==-1)
			str = "N/A";
		
		return str;
	}

}
