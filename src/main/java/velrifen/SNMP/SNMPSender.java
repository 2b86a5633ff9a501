package velrifen.SNMP;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import velrifen.PageDataDB;

/**
 * Sends a controller's events as SNMP traps to the target of its SNMP record (sbSNMPSet), with the
 * record's version and community, when its SNMP switch is on.
 */
public class SNMPSender
{
	// The trap and its values: host, IP, model, serial, time and event text, in that order.
	static final OID oidTrap = new OID("1.3.6.1.4.1.99999.1.0.1");
	static final OID oidValues = new OID("1.3.6.1.4.1.99999.1.1");

	/**
	 * Does nothing unless the switch reads 1 and a target is set. Send failures are printed, not
	 * thrown.
	 */
	public void SendEvent(String host, String ip, String model, String sn, String time, String event)
	{
		if (PageDataDB.GetSNMPSwitch(sn) != 1 || PageDataDB.GetSNMPTarget(sn).equals(""))
			return;

		String target = PageDataDB.GetSNMPTarget(sn);
		// A target without a port gets the standard trap port.
		if (target.indexOf('/') < 0)
			target = target + "/162";
		CommunityTarget ct = new CommunityTarget();
		ct.setAddress(GenericAddress.parse("udp:" + target));
		// The community is characters 2 to 14 of the record with padding trimmed, so the record
		// must hold at least 15 characters.
		ct.setCommunity(new OctetString(PageDataDB.sbSNMPSet[PageDataDB.SNToNo(sn)].substring(2, 15).trim()));

		PDU pdu;
		// Any version other than 1 is sent as a v2c trap.
		if (PageDataDB.GetSNMPVer(sn) == 1)
		{
			ct.setVersion(SnmpConstants.version1);
			PDUv1 pdu1 = new PDUv1();
			pdu1.setType(PDU.V1TRAP);
			pdu1.setEnterprise(oidTrap.trim());
			pdu1.setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
			// A v1 trap carries the last number of oidTrap as its specific code, under the
			// enterprise OID without that number: enterprise 1.3.6.1.4.1.99999.1.0, specific 1.
			pdu1.setSpecificTrap(oidTrap.last());
			pdu = pdu1;
		}
		else
		{
			ct.setVersion(SnmpConstants.version2c);
			pdu = new PDU();
			pdu.setType(PDU.TRAP);
			// A v2c trap must begin with sysUpTime and then snmpTrapOID. Uptime is always sent as
			// 0.
			pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new org.snmp4j.smi.TimeTicks(0)));
			pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, oidTrap));
		}
		String[] values = {host, ip, model, sn, time, event};
		for (int i = 0; i < values.length; i++)
			pdu.add(new VariableBinding(new OID(oidValues).append(i + 1), new OctetString(values[i])));

		try
		{
			// Each event opens its own UDP transport and closes it after sending.
			DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping();
			Snmp snmp = new Snmp(transport);
			snmp.send(pdu, ct);
			snmp.close();
		}
		catch (IOException e)
		{
			System.out.println("SNMPSender : " + e);
		}
	}
}
