/*
 * Holds a drive count where -1 means unset, printing "N/A" or, for example, "4 drives".
 */
package velrifen;

class ExpansionInfo {
	private int diskNo = -1;
	
	public ExpansionInfo() {
	}
	
	public void setDiskNo(int diskNo){
		this.diskNo = diskNo;
	}
	
	public int getDiskNo(){
		return diskNo;
	}
	
	public String toString(){
		if(diskNo==-1)
			return "N/A";
		else
			return this.getDiskNo()+" drives";
	}
}
