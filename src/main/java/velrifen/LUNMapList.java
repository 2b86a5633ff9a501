/*
 * Declares a no-argument constructor and addLUNNo(int), neither of which stores any state.
 */
package velrifen;

class LUNMapList {
	
	public LUNMapList() {
		
	}
	
	public void addLUNNo(int no){
	}
}
