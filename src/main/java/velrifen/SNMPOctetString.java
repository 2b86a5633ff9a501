package velrifen;

/**
 * An SNMP OCTET STRING value; SNMPBitString builds on it.
 */
public class SNMPOctetString
{
  protected byte[] data;

  public SNMPOctetString()
  {
    data = new byte[0];
  }

  protected void extractFromBEREncoding(byte[] BERData)
  {
    data = BERContents(BERData);
  }

  /**
   * The contents that follow the tag and the short or long form length.
   */
  static byte[] BERContents(byte[] BERData)
  {
    // In short form, a byte up to 0x7F is the length itself. In long form, 0x82 01 00 means two
    // length bytes giving 256.
    int length = BERData[1] & 0xFF;
    int start = 2;
    if (length > 0x7F)
    {
      int lengthBytes = length & 0x7F;
      length = 0;
      for (int i = 0; i < lengthBytes; i++)
        length = (length << 8) | (BERData[2 + i] & 0xFF);
      start = 2 + lengthBytes;
    }
    byte[] contents = new byte[length];
    // Throws if the data is shorter than the stated length. Bytes beyond that length are ignored.
    System.arraycopy(BERData, start, contents, 0, length);
    return contents;
  }
}
