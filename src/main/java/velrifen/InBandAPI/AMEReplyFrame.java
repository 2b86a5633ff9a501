/*
 * Decodes a raw reply byte array into status bytes, command arguments, and an optional 512-byte
 * data block. convetToAMEReplyFrame must be called before the getters, which otherwise return the
 * field defaults of 0 and null.
 */
package velrifen.InBandAPI;

class AMEReplyFrame {

    String IP;
    byte PhaseCode;//返回的阶段码
    byte NetStatus;//返回的网络状态
    byte CmdStatus;//命令处理结果
    byte Cmd;// 应答的命令码
    byte CmdLength;//命令参数长度
    byte CmdArgs[];//命令参数
    byte sn[]= new byte[16];
    byte ReplyData[];//应答数据

    public AMEReplyFrame(){

    }

    public void convetToAMEReplyFrame(byte[] AMEReplyFrame){
        // An input that is null or shorter than 10 bytes leaves every field exactly as the
        // previous parse left it.
        if(AMEReplyFrame == null || AMEReplyFrame.length < 10){
            return;
        }
        this.PhaseCode = AMEReplyFrame[0];
        // Bytes 1 to 7 are skipped. IP and sn are never filled by this parser.
        this.NetStatus = AMEReplyFrame[8];
        this.CmdStatus = AMEReplyFrame[9];
        // Command fields are parsed only when the status byte is 80. For any other status, Cmd,
        // CmdArgs and ReplyData keep their earlier values.
        if(CmdStatus==80){
            if(AMEReplyFrame.length < 12){
                this.CmdArgs = null;
                this.ReplyData = null;
                return;
            }
             this.Cmd =AMEReplyFrame[10];
        this.CmdLength = AMEReplyFrame[11];
        // CmdLength is a signed byte, so a length byte above 127 reads as negative and is
        // rejected. For example, CmdLength 4 needs at least 16 bytes, because the arguments occupy
        // bytes 12 to 15.
        if(CmdLength < 0 || AMEReplyFrame.length < 12 + CmdLength){
            this.CmdArgs = null;
            this.ReplyData = null;
            return;
        }
        this.CmdArgs = new byte[CmdLength];
             for (int i = 0; i < CmdLength; i++) {
                 CmdArgs[i]= AMEReplyFrame[12+i];
             }
            // only command 1 carries a 512-byte data block after the arguments
            if(Cmd==1 && AMEReplyFrame.length >= 12 + CmdLength + 512){
                this.ReplyData = new byte[512];
                for (int i = 0; i < ReplyData.length; i++) {
                    this.ReplyData[i] = AMEReplyFrame[12+CmdLength+i];

                }
            }else{
                this.ReplyData=null;
            }
        }

    }
    public byte getStatus(){
        return this.CmdStatus;
    }

    public byte getCmd(){
        return this.Cmd;
    }

    public byte[] getReplyData(){
        return this.ReplyData;
    }

    public byte[] getCmdArgs(){
        return this.CmdArgs;
    }


}
