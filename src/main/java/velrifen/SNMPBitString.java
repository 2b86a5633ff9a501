package velrifen;

/**
 * This class represents data of the type SNMP BIT STRING.
 */
public class SNMPBitString extends SNMPOctetString
{

  /**
   * 0x03 is the ASN.1 universal BIT STRING tag.
   */
  protected byte tag = 0x03;

  /**
   * constructs a bit string with 0 bytes. Set bits by manipulating the data array index directly.
   */
  public SNMPBitString()
  {
    data = new byte[0];
  }

  /**
   * constructs a bit string set to the byte encoding of the string supplied.
   */
  public SNMPBitString(String dataString)
  {
    // Uses the platform default charset, so the bytes can differ between systems.
    data = dataString.getBytes();
  }

  /**
   * constructs a bit string set with BER encoded bytes supplied.
   */
  public SNMPBitString(byte[] BERdata)
  {
    extractFromBEREncoding(BERdata);
  }

}
