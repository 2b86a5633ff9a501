package velrifen;

import java.math.BigInteger;

/**
 * This class represents data of the type SNMP Counter64.
 **/
public class SNMPCounter64 extends SNMPInteger
{
  private static BigInteger maxValue = new BigInteger("18446744070000000000");

  /**
   * constructs an object initialized to 0L.
   */
  public SNMPCounter64()
  {
    this(0L);
  }

  /**
   * constructs an object initialized to the value supplied.
   *
   */
  public SNMPCounter64(long longValue)
  {
    super();
    // 0x46 is the SNMP application tag for Counter64.
    tag = 0x46;
    value = new BigInteger(new Long(longValue).toString());
    // BigInteger.mod never returns a negative result, so negative longs come out non-negative.
    value = value.mod(maxValue);
  }

  /**
   * construct an object which is BER encoded in the data array provided.
   * @throws SNMPBadValueException if the byte encoding is incorrect.
   */
  protected SNMPCounter64(byte[] BERData) throws SNMPBadValueException
  {
    // The tag is set before decoding. The decoded value is reduced the same way as in the long
    // constructor.
    tag = 0x46;
    extractValueFromBEREncoding(BERData);
    value = value.mod(maxValue);
  }

  /**
   * accepts BigInteger, Integer or String object types.
   * @throws SNMPBadValueException if the supplied object is not of an accepted type.
   */
  public void setValue(Object newValue) throws SNMPBadValueException
  {
    if (newValue instanceof BigInteger)
    {
      value = (BigInteger) newValue;
      value = value.mod(maxValue);
    }
    else if (newValue instanceof Integer)
    {
      BigInteger temp = new BigInteger(newValue.toString());
      value = temp;
      value = value.mod(maxValue);
    }
    else if (newValue instanceof String)
    {
      // A non-numeric string throws NumberFormatException rather than SNMPBadValueException.
      BigInteger temp = new BigInteger( ( (String) newValue));
      value = temp;
      value = value.mod(maxValue);
    }
    else
      throw new SNMPBadValueException(" Counter64: bad object supplied to set value ");
  }

}
