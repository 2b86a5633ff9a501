package velrifen;

/**
 * Thrown when an SNMP value is set from a bad object or decoded from bad BER bytes.
 */
public class SNMPBadValueException extends Exception
{
  /**
   * Carries only a text message, with no underlying exception attached.
   */
  public SNMPBadValueException(String message)
  {
    super(message);
  }
}
