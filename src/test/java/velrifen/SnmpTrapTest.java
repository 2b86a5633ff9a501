package velrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import stubs.StandInController;

/**
 * The program sends controller events and lost links as SNMP traps to a receiver on this machine.
 */
public class SnmpTrapTest extends StandInTest
{
  static final String SN = StandInController.LEGACY_SN;
  static Snmp receiver;
  /**
   * Filled on snmp4j's listener thread and polled with a timeout by the test, hence the blocking
   * queue.
   */
  static final LinkedBlockingQueue<PDU> traps = new LinkedBlockingQueue<>();

  @BeforeClass
  public static void start() throws Exception
  {
    // a trap receiver on this machine's standard trap port
    receiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/162")));
    receiver.addCommandResponder(new CommandResponder()
    {
      public <A extends Address> void processPdu(CommandResponderEvent<A> e)
      {
        traps.add(e.getPDU());
      }
    });
    // Trap reception starts here; the program must not be started before this class has set it up.
    receiver.listen();
  }

  @AfterClass
  public static void stop() throws Exception
  {
    receiver.close();
  }

  /** The six values of a trap: host, address, model, serial, time, event text. */
  static List<String> values(PDU pdu)
  {
    // Keeps only the values under the test's OID prefix, in the order they come in the PDU.
    List<String> v = new ArrayList<>();
    for (VariableBinding vb : pdu.getVariableBindings())
      if (vb.getOid().toString().startsWith("1.3.6.1.4.1.99999.1.1."))
        v.add(vb.getVariable().toString());
    return v;
  }

  @Test
  public void newEventAndDisconnectReachTheTrapReceiver() throws Exception
  {
    // the controller's SNMP switch on, version 1, target this machine (read by the program when it adds it)
    standIn.setSnmpRecord("11public       127.0.0.1");
    // The SNMP record is set before the program starts, so the program reads it when the
    // controller is added.
    frmMain main = Ui.startProgram();
    Ui.addController(main, SN, "WANGWANG");
    Ui.waitFor("controller row selected", () -> frmMain.jtHostList.getSelectedRow() == 0, 20000);
    String host = frmMain.jtHostList.getValueAt(0, PageDataDB.iHostList_Host).toString();

    Ui.sleep(1500);
    standIn.addEvent(SN, 0x17, 0, 2);                    // array 2 created
    StandInController.Event ev = standIn.events(SN).get(standIn.events(SN).size() - 1);
    // 40 s covers one full 22 s poll interval plus slack.
    PDU trap = traps.poll(40, TimeUnit.SECONDS);         // the program's SNMP event poll runs every 22 s
    assertTrue("no trap for the new event", trap != null);
    // The trap time is local time in 24-hour form, e.g. 03/07/24 21:15:04.
    String time = DateTimeFormatter.ofPattern("MM/dd/yy HH:mm:ss").format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ev.time), ZoneId.systemDefault()));
    List<String> v = values(trap);
    assertEquals(List.of(host, "127.0.0.1", "A16S-PA", SN, time), v.subList(0, 5));
    // The event text is the language-1 create-array message followed by the array number 2.
    assertTrue(v.get(5), v.get(5).startsWith(Langs.sLangs[1][Langs.ep_CreateArray1] + " 2"));

    // a second controller, so one of the two is not the selected row when the link goes
    Ui.addController(main, StandInController.INBAND_SN, "WANGWANG");
    standIn.stop();
    List<List<String>> gone = new ArrayList<>();
    // Up to 10 rounds, each a forced host poll and a 200 ms wait, stopping as soon as both traps
    // are in.
    for (int i = 0; i < 10 && gone.size() < 2; i++)
    {
      main.Polling(1);                                   // the program's 12 s host poll, run now
      PDU p = traps.poll(200, TimeUnit.MILLISECONDS);
      if (p != null)
        gone.add(values(p));
    }
    // Traps arrive in either order; sorting by serial (index 3) expects LEGACY_SN to sort before
    // INBAND_SN.
    gone.sort((x, y) -> x.get(3).compareTo(y.get(3)));
    assertEquals(2, gone.size());
    assertEquals(List.of(host, "127.0.0.1", "A16S-PA", SN), gone.get(0).subList(0, 4));
    assertEquals(List.of(host, "127.0.0.1", "A12S2-PS", StandInController.INBAND_SN), gone.get(1).subList(0, 4));
    for (List<String> g : gone)
      assertEquals(Langs.sLangs[1][Langs.Main_DisconnectedMsg], g.get(5));
  }
}
