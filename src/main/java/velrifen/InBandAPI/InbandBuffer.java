/*
 * Holds one queued in-band command: the target IP, the SN and the CDB bytes. Values are stored as
 * given, with no copy or check, and default to empty strings and a null CDB.
 */
package velrifen.InBandAPI;

class InbandBuffer {

    private String IP = "";
    private String SN = "";
    private byte[] cdb = null;

    public void setIP(String ip) {
        this.IP = ip;
    }

    public void setSN(String sn) {
        this.SN = sn;
    }

    public void setCdb(byte[] cdb) {
        this.cdb = cdb;
    }

    public String getIP() {
        return this.IP;
    }

    public String getSN() {
        return this.SN;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getCdb() {
        return this.cdb;
    }

    public InbandBuffer() {
    }

    public InbandBuffer(String ip, String sn, byte[] cdb) {
        IP = ip;
        SN = sn;
        this.cdb = cdb;
    }
}
