/*
 * Unpacks a reply byte array into header fields, command arguments and, for command 0x01, a
 * 512-byte data sector; the getters return what convetToAMEReplyFrame last stored.
 */
package velrifen.InBandAPI;

class AMEReplyFrame {
	String IP;

	byte PhaseCode;//1B
	byte NetStatus; //1B
	byte CmdStatus; //1B
	byte Cmd; //1B
	byte CmdLength; //1B
	byte[] CmdArgs;
	byte[] sn = new byte[16];
	byte[] ReplyData; //512-byte sector

	public AMEReplyFrame() {
		
	}
	
	public void convetToAMEReplyFrame(byte[] ReplyFrame){
		// A frame under 12 bytes throws ArrayIndexOutOfBoundsException on these header reads.
		PhaseCode = ReplyFrame[0];
		NetStatus = ReplyFrame[8];
		CmdStatus = ReplyFrame[9];
		Cmd= ReplyFrame[10];
		CmdLength = ReplyFrame[11];
		
		int available = Math.max(ReplyFrame.length - 12, 0);
		// The length is read as unsigned (0x80 gives 128), then clamped: a 20-byte frame with
		// length 10 leaves 8 bytes, so 8 args are copied.
		int argLength = Math.min(CmdLength & 0xFF, available);
		
		this.CmdArgs = new byte[argLength];
		
		for(int i = 0; i < argLength; i++) {
			CmdArgs[i] = ReplyFrame[12 +  i];
		}
		
		if (this.Cmd == 0x01) {
			this.ReplyData = new byte[512];
			// Data follows the args; in that 20-byte example nothing remains, so the sector stays
			// all zeros.
			int dataLength = Math.min(this.ReplyData.length, available - argLength);
			for(int i = 0; i < dataLength; i++) {
				this.ReplyData[i] = ReplyFrame[12 + argLength + i];
			}			
		}
		else { this.ReplyData = null; }
		
	}


	public byte getStatus() {
		return this.CmdStatus;
	}

	public byte getCmd() {
		return this.Cmd;
	}

	public byte[] getReplyData() {
		return this.ReplyData;
	}
	
	public byte[]  getCmdArgs() {
		return this.CmdArgs;
	}
	
}
