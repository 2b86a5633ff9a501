/*
 * Holds a slice number and its 8-byte alias, plus a flag that setAlias raises. clear puts back the
 * slice value -1, zeroes whatever array is held and lowers the flag.
 */
package velrifen;

class AliasArchitecture {
	
	private int sliceNo;
	private byte[] alias; //8 bytes
	private boolean statusChange;
	
	public AliasArchitecture(){
		sliceNo = -1;
		alias = new byte[8];
		statusChange = false;
	}
	
	public void clear(){
		sliceNo = -1;
		
		for (int i=0; i<alias.length; i++)
			alias[i] = 0;
		
		statusChange = false;
	}
	
	public void setAlias(int sliceNo, byte[] alias){
		this.sliceNo = sliceNo;
		this.alias = alias;
		
		statusChange = true;
	}
	
	public byte[] getAlias(){
		return alias;
	}
	
	public boolean getStatusChange(){
		return statusChange;
	}
	
	

}
