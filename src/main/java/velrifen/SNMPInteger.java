package velrifen;

import java.math.BigInteger;

/**
 * An SNMP INTEGER value; SNMPCounter32 and SNMPCounter64 build on it.
 */
public class SNMPInteger
{
  /**
   * Unbounded, so 64-bit unsigned counters built on this class still fit.
   */
  protected BigInteger value;
  /**
   * 0x02 is the ASN.1 universal INTEGER tag.
   */
  protected byte tag = 0x02;

  public SNMPInteger()
  {
    value = BigInteger.ZERO;
  }

  /**
   * Reads the value from BER bytes: the contents are a two's complement big-endian number.
   */
  protected void extractValueFromBEREncoding(byte[] BERData) throws SNMPBadValueException
  {
    try
    {
      // A leading 0x00 keeps a high-bit value positive: 00 FF reads as 255, and FF alone reads as
      // -1.
      value = new BigInteger(SNMPOctetString.BERContents(BERData));
    }
    catch (RuntimeException e)
    {
      // Empty or truncated contents end up here as a checked exception.
      throw new SNMPBadValueException(" Integer: bad BER encoding supplied to set value ");
    }
  }
}
