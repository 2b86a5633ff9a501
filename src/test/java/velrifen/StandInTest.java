package velrifen;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.StandInController;

/** Test classes whose program talks to the stand-in controller: it runs for the whole class. */
public abstract class StandInTest
{
  static StandInController standIn;

  @BeforeClass
  public static void startStandInController() throws Exception
  {
    standIn = StandInController.start();
  }

  @AfterClass
  public static void stopStandInController()
  {
    standIn.stop();
  }
}
