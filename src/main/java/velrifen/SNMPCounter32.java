package velrifen;

import java.math.BigInteger;

/**
 * This class represents data of the type SNMP Counter32.
 **/

public class SNMPCounter32 extends SNMPInteger
{
  private static BigInteger maxValue = new BigInteger("4294967295");

  /**
   * constucts an object initialized to 0L.
   */
  public SNMPCounter32()
  {
    this(0L);
  }

  /**
   * constructs an object initialized to the value supplied, reduced modulo maxValue.
   */
  public SNMPCounter32(long longValue)
  {
    super();
    // 0x41 is the SNMP application tag for Counter32.
    tag = 0x41;
    value = new BigInteger(new Long(longValue).toString());
    // BigInteger.mod never returns a negative result, so negative inputs come out non-negative.
    value = value.mod(maxValue);
  }

  /**
   * construct an object which is BER encoded in data supplied.
   * @throws SNMPBadValueException if the byte encoding is incorrect.
   */
  protected SNMPCounter32(byte[] BERData) throws SNMPBadValueException
  {
    tag = 0x41;
    // The tag is set before decoding. The decoded value is reduced the same way as in the other
    // constructors.
    extractValueFromBEREncoding(BERData);
    value = value.mod(maxValue);
  }

  /**
   * BigInteger, Integer and String are all excepted value types.
   * @throws SNMPBadValueException if the supplied object is not of an accepted type.
   **/
  public void setValue(Object newValue) throws SNMPBadValueException
  {
    if (newValue instanceof BigInteger)
    {
      value = (BigInteger) newValue;
      value = value.mod(maxValue);
    }
    else if (newValue instanceof Integer)
    {
      value = new BigInteger(newValue.toString());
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
      throw new SNMPBadValueException(" Counter32: bad object supplied to set value ");
  }

}
