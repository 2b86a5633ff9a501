// Stand-in for a RAID controller and its "GUI server": a device and the server program that commands it.
// Neither is rebuilt here. This small program was written from velrifen's own code (the requests it
// sends and the parsers that read the replies, summarised in shared/protocol.md) so that the program can
// be run and tested on this machine. It keeps an in-memory state of two controllers behind one address
// (one on the queued/legacy path, one in-band "460SC" one with an extra enclosure), answers every
// request from that state and changes the state on every write command. Only loopback use is intended:
// discovery replies are sent with multicast TTL 0, so they never leave this machine.
//
//   java -cp target/classes stubs.StandInController [--password WANGWANG] [--tcp 8922] [--udp 8921]
//
// Tests in the same JVM: StandInController s = StandInController.start(); ... s.stop();
package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StandInController {

    public static final int GS_PORT = 8922;              // TCP, rs1/Customer.getGSPortNum()
    public static final int GC_PORT = 8921;              // UDP discovery, rs1/Customer.getGCPortNum()
    public static final String GROUP = "228.10.1.255";   // srvFinderThread
    public static final String LEGACY_SN = "VLRF160000000001";
    public static final String INBAND_SN = "VLRF460000000002";
    public static final String DEFAULT_PASSWORD = "WANGWANG";

    public static final int OK = 0x50;                   // success status everywhere
    public static final int ERR_PASSWORD = 0x05;         // wrong password (0x1D): ErrorCode 0x05 "The password is incorrect."
    public static final int ERR_PARAM = 0x02;            // unknown controller, bad parameters, no free disk ...

    // Page-0 offsets of the settings bytes (protocol §6.1); Controller.settings is indexed by them.
    public static final int P0_WRITE_BUFFER = 52, P0_BEEPER = 60, P0_BGRW_THRESHOLD = 63, P0_REGISTERED = 82,
            P0_PATTERN = 84, P0_SHUTDOWN = 85, P0_LUN_MASK = 86, P0_DUMP_LOG = 88, P0_RTSR = 89,
            P0_SYNC_CACHE = 90, P0_NCQ = 91, P0_EQM_SAN = 92, P0_SMART = 93, P0_SMART_POLLING = 94,
            P0_BACKPLANE = 95, P0_LINK_SPEED = 96, P0_LINK_LANES = 97, P0_EQM_LEVEL = 98, P0_SAN_LEVEL = 99,
            P0_PREFETCH = 105;

    // Progress slots of an array, in page order (legacy +48.., in-band +80..). 0xFF = idle.
    public static final int PR_INIT = 0, PR_REBUILD = 1, PR_VERIFY = 2, PR_EXPAND = 3, PR_BGRW = 4, PR_MIGRATE = 5;

    public enum Role { FREE, MEMBER, JBOD, LOCKED }

    public static final class Disk {
        public final int enc, slot;                      // slot is 0-based (legacy slot number = slot + 1)
        public String vendor, firmware;
        public int type = 1;                             // 0 SAS, 1 SATA
        public int sizeGB;
        public boolean cache = true;
        public Role role = Role.FREE;
        public int brokenReason;                         // pages 0x20-0x22: 1 orphan RAID member ...
        Disk(int enc, int slot, int sizeGB) {
            this.enc = enc; this.slot = slot; this.sizeGB = sizeGB;
            vendor = "STANDIN HDD " + sizeGB + "G"; firmware = "SI01";
        }
        public String toString() { return "disk " + enc + "/" + slot + " " + role; }
    }

    public static final class Array {
        public final int no;                             // 1..4
        public int level, stripe, sector, type, state, bgrwState, initState = 1, uid;
        public long capacitySectors;
        public final long[] sliceMB = new long[16];
        public final String[] alias = new String[16];
        public final int[] progress = new int[6];
        public final List<Disk> members = new ArrayList<>();
        Array(int no) { this.no = no; clear(); }
        void clear() {
            level = stripe = sector = type = state = bgrwState = 0; initState = 1; uid = 0; capacitySectors = 0;
            Arrays.fill(sliceMB, 0); Arrays.fill(alias, ""); Arrays.fill(progress, 0xFF); members.clear();
        }
        public boolean exists() { return !members.isEmpty() || capacitySectors != 0; }
        public long capacityGB() { return capacitySectors >> 21; }
        public String toString() { return "array " + no + " level " + level + " " + members.size() + " disks " + capacityGB() + " GB"; }
    }

    public static final class Snapshot {
        public int status, scheduled, srcArray, srcSlice, dstArray, dstSlice, progress, exportStatus, exportLun,
                scheduleMethod, srcEnc, dstEnc;
        public final byte[] scheduleBcd = new byte[6];   // yy mm dd dow HH MM, BCD
        public final byte[] splitTime = new byte[7];     // yy mm dd dow HH MM SS, binary
        void clear() { status = scheduled = srcArray = srcSlice = dstArray = dstSlice = progress = exportStatus = exportLun
                = scheduleMethod = srcEnc = dstEnc = 0; Arrays.fill(scheduleBcd, (byte) 0); Arrays.fill(splitTime, (byte) 0); }
    }

    public static final class Mirror {
        public int srcArray, srcSlice, dstArray, dstSlice, status, progress, srcUid, dstUid;
        public String peerSn = "";
        void clear() { srcArray = srcSlice = dstArray = dstSlice = status = progress = srcUid = dstUid = 0; peerSn = ""; }
    }

    public static final class Event {
        public final long time;                          // controller time, ms
        public final byte[] data;                        // type byte + 27 data bytes
        Event(long time, byte[] data) { this.time = time; this.data = data; }
        public int type() { return data[0] & 0xFF; }
        public int get(int k) { return data[k] & 0xFF; }
        public String toString() { return String.format("event %02X %02X %02X %02X", type(), get(1), get(2), get(3)); }
    }

    public static final class Mail {
        public String server = "", sender = "", user = "", password = "";
        public final String[] recipients = new String[10];
        public int postEvents;
        Mail() { Arrays.fill(recipients, ""); }
    }

    public static final class Controller {
        public final String sn;
        public final String model;
        public String productId, nickname, fwVersion = "1.00.0001", bootVersion = "B1.00", efiVersion = "E1.00",
                biosVersion = "BIOS1.00";
        public int capability, bayCode;
        public final int[] enclosureBays = new int[8];
        public final int[] enclosureIds = new int[8];
        public final int[] settings = new int[128];      // page-0 bytes 52..107 by offset (P0_* constants)
        public String password = DEFAULT_PASSWORD;
        public long clockOffsetMs;
        public final Disk[][] disks = new Disk[8][24];
        public final Array[] arrays = new Array[4];
        public final int[] lunTarget = new int[64];      // -1 unmapped, array 1..4 or 0x80|slot(1-based)
        public final int[] lunSlice = new int[64];
        public final int[] lunEnc = new int[64];
        public final byte[][] lunMask = new byte[32][16]; // page 0x33 rows: mask[0..7], permission[8..15]
        public final Snapshot[] snapshots = new Snapshot[8];
        public final Mirror[] mirrorSource = new Mirror[8], mirrorTarget = new Mirror[8];
        public final List<Event> events = new ArrayList<>();   // oldest first
        public int firmwareOpcode, firmwareDeclaredLength, firmwareReceivedLength, firmwareUploads, firmwarePartId;
        public boolean shutdownReceived;
        int[] staged;                                    // member bitmaps of the last 0xCE
        long lastEventTime;

        Controller(String sn, String model) {
            this.sn = sn; this.model = model;
            for (int i = 0; i < 4; i++) arrays[i] = new Array(i + 1);
            for (int i = 0; i < 8; i++) { snapshots[i] = new Snapshot(); mirrorSource[i] = new Mirror(); mirrorTarget[i] = new Mirror(); }
            Arrays.fill(lunTarget, -1);
            Arrays.fill(lunSlice, 0xFF);
        }
        public boolean isInBand() { return (capability & 1) != 0 || model.equals("A12S2-PS"); }
        public Array array(int no) { return no >= 1 && no <= 4 ? arrays[no - 1] : null; }
        public Disk disk(int enc, int slot) { return enc >= 0 && enc < 8 && slot >= 0 && slot < 24 ? disks[enc][slot] : null; }
        public int setting(int page0Offset) { return settings[page0Offset]; }
        public List<Disk> disks(Role role) {
            List<Disk> l = new ArrayList<>();
            for (Disk[] e : disks) for (Disk d : e) if (d != null && (role == null || d.role == role)) l.add(d);
            return l;
        }
        Disk addDisk(int enc, int slot, int sizeGB) { return disks[enc][slot] = new Disk(enc, slot, sizeGB); }
        public String toString() { return sn + " " + model; }
    }

    // ------------------------------------------------------------------------------------- state

    private final List<Controller> controllers = new ArrayList<>();
    private final Mail mail = new Mail();
    private String snmp = pad("01public", 32);
    private final LinkedList<String> requestLog = new LinkedList<>();
    private int uidCounter;

    private int tcpPort = GS_PORT, udpPort = GC_PORT;
    private volatile ServerSocket server;
    private volatile MulticastSocket udp;
    private Thread acceptThread;
    private ExecutorService workers;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stand-in timer"));

    /** A stand-in with the default state (two controllers, password "WANGWANG"); not yet listening. */
    public StandInController() { this(DEFAULT_PASSWORD); }

    public StandInController(String password) {
        long base = System.currentTimeMillis() - 3_600_000L;

        Controller a = new Controller(LEGACY_SN, "A16S-PA");
        a.productId = "StandIn-16"; a.nickname = "Stand-in 16"; a.capability = 0; a.bayCode = 3;
        a.enclosureBays[0] = 16;
        defaults(a, password);
        for (int s = 0; s < 6; s++) a.addDisk(0, s, 1000);
        build(a, 1, 0x05, 5, 0, 1, List.of(a.disks[0][0], a.disks[0][1], a.disks[0][2]));
        lock(a.disks[0][5]);
        a.lunTarget[0] = 1; a.lunSlice[0] = 0;
        initialEvents(a, base, false);
        controllers.add(a);

        Controller b = new Controller(INBAND_SN, "A12S2-PS");
        b.productId = "StandIn-460"; b.nickname = "Stand-in 460"; b.capability = 3; b.bayCode = 2;
        b.enclosureBays[0] = 12; b.enclosureBays[1] = 12; b.enclosureIds[0] = 0; b.enclosureIds[1] = 1;
        defaults(b, password);
        for (int s = 0; s < 6; s++) b.addDisk(0, s, 2000);
        for (int s = 0; s < 4; s++) b.addDisk(1, s, 2000);
        build(b, 1, 0x05, 4, 0, 1, List.of(b.disks[0][0], b.disks[0][1], b.disks[0][2]));
        lock(b.disks[0][5]);
        b.lunTarget[0] = 1; b.lunSlice[0] = 0;
        initialEvents(b, base + 1000, true);
        controllers.add(b);
    }

    private static void defaults(Controller c, String password) {
        c.password = password;
        int[] s = c.settings;
        s[P0_WRITE_BUFFER] = 1; s[56] = 0x00; s[57] = 0x08;          // 2048 MB memory, LE32 at 56
        s[P0_BEEPER] = 1; s[P0_BGRW_THRESHOLD] = 50; s[P0_PATTERN] = 1; s[P0_LUN_MASK] = 1; s[P0_DUMP_LOG] = 1;
        s[P0_SYNC_CACHE] = 1; s[P0_NCQ] = 1; s[P0_SMART] = 1; s[P0_SMART_POLLING] = 2;
        s[P0_LINK_SPEED] = 0x02; s[P0_LINK_LANES] = 0x08; s[P0_EQM_LEVEL] = 1; s[P0_SAN_LEVEL] = 1; s[P0_PREFETCH] = 2;
    }

    private static void lock(Disk d) { d.role = Role.LOCKED; d.brokenReason = 1; }

    private void initialEvents(Controller c, long t, boolean enclosures) {
        c.lastEventTime = t - 60_000L;
        record(c, t, 0x04, 0, 0x01);                                                 // system booted
        for (Disk d : c.disks(null)) record(c, t += 60_000L, 0x03, 0, 0, d.slot + 1, 0, 0, 0, enclosures ? d.enc : 0); // plugged in
        record(c, t += 60_000L, 0x17, 0, 1);                                         // array 1 created
        record(c, t += 60_000L, 0x14, 1, 0);                                         // LUN 0 changed
    }

    private void record(Controller c, long t, int type, int... data) {
        byte[] b = new byte[28];
        b[0] = (byte) type;
        for (int i = 0; i < data.length && i < 27; i++) b[i + 1] = (byte) data[i];
        c.events.add(new Event(t, b));
        c.lastEventTime = t;
        while (c.events.size() > 1000) c.events.remove(0);
    }

    /** Logs a new event now (controller time, always later than the previous event). */
    private void log(Controller c, int type, int... data) {
        long now = (System.currentTimeMillis() + c.clockOffsetMs) / 1000L * 1000L;
        record(c, Math.max(now, c.lastEventTime + 1000L), type, data);
    }

    private void opEvent(Controller c, int op, int result, int no) {
        int m = 0xA0 + no;                                                           // "a<n>a<n>a<n>a<n>" marker
        log(c, 0x01, 0, op, result, 0, 0, 0, 0, 0, 0, m, m, m, m);
    }

    // ------------------------------------------------------------------------------------- API

    /** Creates the default stand-in and listens on TCP 8922 and UDP 8921. */
    public static StandInController start() throws IOException {
        StandInController s = new StandInController();
        s.start(GS_PORT, GC_PORT);
        return s;
    }

    /** Listens on tcpPort (all interfaces) and, if udpPort > 0, on udpPort joined to 228.10.1.255. */
    public synchronized void start(int tcpPort, int udpPort) throws IOException {
        if (server != null) return;
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(tcpPort), 64);
        this.tcpPort = ss.getLocalPort();
        this.udpPort = udpPort;
        server = ss;
        workers = Executors.newCachedThreadPool(r -> daemon(r, "stand-in request"));
        acceptThread = daemon(() -> acceptLoop(ss), "stand-in tcp " + this.tcpPort);
        acceptThread.start();
        if (udpPort > 0) {
            try {
                MulticastSocket ms = new MulticastSocket(null);
                ms.setReuseAddress(true);
                ms.bind(new InetSocketAddress(udpPort));
                ms.setTimeToLive(0);                     // looped back to this machine only
                udp = ms;
                try {
                    ms.joinGroup(new InetSocketAddress(InetAddress.getByName(GROUP), 0), null);
                } catch (IOException e) {
                    System.err.println("stand-in: cannot join " + GROUP + " (" + e.getMessage() + "), discovery off");
                }
                daemon(() -> udpLoop(ms), "stand-in udp " + udpPort).start();
            } catch (IOException e) {
                System.err.println("stand-in: UDP " + udpPort + " unavailable (" + e.getMessage() + ")");
            }
        }
    }

    /** Closes both sockets: the program then sees the controllers as disconnected. State is kept. */
    public synchronized void stop() {
        try { if (server != null) server.close(); } catch (IOException ignored) { }
        if (udp != null) udp.close();
        if (workers != null) workers.shutdown();
        try {                                            // the port stays open until accept() has returned
            if (acceptThread != null) acceptThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = null; udp = null; workers = null; acceptThread = null;
    }

    /** stop() then start() on the same ports, with the same state. */
    public synchronized void restart() throws IOException { int t = tcpPort, u = udpPort; stop(); start(t, u); }

    public synchronized boolean isRunning() { return server != null; }
    public synchronized int tcpPort() { return tcpPort; }
    public synchronized List<Controller> controllers() { return new ArrayList<>(controllers); }
    public synchronized Controller controller(String sn) {
        for (Controller c : controllers) if (c.sn.equals(sn)) return c;
        return null;
    }
    public Controller legacy() { return controller(LEGACY_SN); }
    public Controller inBand() { return controller(INBAND_SN); }
    public synchronized Array array(String sn, int no) { return controller(sn).array(no); }
    public synchronized Disk disk(String sn, int enc, int slot) { return controller(sn).disk(enc, slot); }
    public synchronized int setting(String sn, int page0Offset) { return controller(sn).settings[page0Offset]; }
    public synchronized int lunTarget(String sn, int lun) { return controller(sn).lunTarget[lun]; }
    public synchronized int lunSlice(String sn, int lun) { return controller(sn).lunSlice[lun]; }
    public synchronized String password(String sn) { return controller(sn).password; }
    public synchronized void setPassword(String sn, String pwd) { controller(sn).password = pwd; }
    public synchronized boolean shutdownReceived(String sn) { return controller(sn).shutdownReceived; }
    public synchronized int lastFirmwareLength(String sn) { return controller(sn).firmwareReceivedLength; }
    public synchronized List<Event> events(String sn) { return new ArrayList<>(controller(sn).events); }
    public synchronized Mail mail() { return mail; }
    public synchronized String snmpRecord() { return snmp; }
    public synchronized void setSnmpRecord(String rec) { snmp = pad(rec, 32); }
    /** The last requests received, e.g. "T1 VLRF000000000001 op=10 P=13" (at most 500). */
    public synchronized List<String> requestLog() { return new ArrayList<>(requestLog); }

    /** Logs a new event on a controller: type byte and data bytes 1.. (protocol §7.3). */
    public synchronized void addEvent(String sn, int type, int... data) { log(controller(sn), type, data); }

    /** Finishes every running maintenance / mirror operation of a controller and logs "completed". */
    public synchronized void completeOperations(String sn) {
        Controller c = controller(sn);
        int[] ops = {0x65, 0x9D, 0x63, 0x69, 0xBA, 0xC5};
        for (Array a : c.arrays)
            for (int i = 0; i < 6; i++)
                if (a.progress[i] != 0xFF) {
                    a.progress[i] = 0xFF;
                    if (i == PR_BGRW) a.bgrwState = 0;
                    if (i == PR_INIT) a.initState = 1;
                    opEvent(c, ops[i], 1, a.no);
                }
        for (Mirror m : c.mirrorSource) if (m.status == 0x01) { m.status = 0x10; m.progress = 100; }
        for (Mirror m : c.mirrorTarget) if (m.status == 0x01) { m.status = 0x10; m.progress = 100; }
    }

    public static void main(String[] args) throws Exception {
        String pwd = DEFAULT_PASSWORD;
        int tcp = GS_PORT, udpP = GC_PORT;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--password": pwd = args[i + 1]; break;
                case "--tcp": tcp = Integer.parseInt(args[i + 1]); break;
                case "--udp": udpP = Integer.parseInt(args[i + 1]); break;
                default: System.err.println("unknown option " + args[i]);
            }
        }
        StandInController s = new StandInController(pwd);
        s.start(tcp, udpP);
        System.out.println("Stand-in controller listening on TCP " + s.tcpPort() + ", UDP " + udpP + " (" + GROUP + ")");
        for (Controller c : s.controllers()) System.out.println("  " + c.sn + "  " + c.model + "  password " + c.password);
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------- network

    private static Thread daemon(Runnable r, String name) { Thread t = new Thread(r, name); t.setDaemon(true); return t; }

    private void acceptLoop(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                ExecutorService w = workers;
                if (w == null || w.isShutdown()) { s.close(); continue; }
                w.execute(() -> serve(s));
            } catch (IOException e) {
                if (!ss.isClosed()) System.err.println("stand-in accept: " + e);
            }
        }
    }

    /** One request per connection; the reply goes out in one write(), then the connection is closed. */
    private void serve(Socket s) {
        try (s) {
            s.setSoTimeout(15000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            int first = in.read();
            byte[] reply;
            if (first == 0x04) {                                         // port link status (§2.6), no body
                in.readFully(new byte[4]);
                reply = "0 2x4 2x4 0x0 0x0 0x0 0x0 0x0 0x0 0x0 0x0 0x0 0x0".getBytes(StandardCharsets.US_ASCII);
            } else if (first == 0x01) {
                byte[] h = new byte[4];
                in.readFully(h);
                long n = le32(h, 0) & 0xFFFFFFFFL;
                if (n < 2 || n > 64L << 20) return;
                byte[] body = new byte[(int) n];
                in.readFully(body);
                byte[] rb;
                synchronized (this) { rb = handle(body); }
                reply = new byte[5 + rb.length];
                reply[0] = 0x01;
                putLe32(reply, 1, rb.length);
                System.arraycopy(rb, 0, reply, 5, rb.length);
            } else {
                return;
            }
            OutputStream out = s.getOutputStream();
            out.write(reply);
            out.flush();
            s.shutdownOutput();
        } catch (IOException e) {
            // the client went away: nothing to do
        }
    }

    private void udpLoop(MulticastSocket ms) {
        byte[] buf = new byte[2048];
        while (!ms.isClosed()) {
            try {
                DatagramPacket dp = new DatagramPacket(buf, buf.length);
                ms.receive(dp);
                String text = new String(buf, 0, dp.getLength(), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("Client:")) continue;             // our own replies and anything else
                List<byte[]> replies = new ArrayList<>();
                synchronized (this) {
                    String ip = replyAddress(dp.getAddress());
                    for (Controller c : controllers) replies.add(discovery(c, ip, 128).getBytes(StandardCharsets.ISO_8859_1));
                }
                InetAddress group = InetAddress.getByName(GROUP);
                for (byte[] r : replies) ms.send(new DatagramPacket(r, r.length, group, udpPort));
            } catch (IOException e) {
                if (!ms.isClosed()) System.err.println("stand-in udp: " + e);
            }
        }
    }

    /** The address the program should use for TCP: the probe's source if it is one of ours. */
    private static String replyAddress(InetAddress probeSource) {
        try {
            if (probeSource != null && (probeSource.isLoopbackAddress() || NetworkInterface.getByInetAddress(probeSource) != null))
                return probeSource.getHostAddress();
            for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements(); ) {
                NetworkInterface ni = e.nextElement();
                for (Enumeration<InetAddress> a = ni.getInetAddresses(); a.hasMoreElements(); ) {
                    InetAddress x = a.nextElement();
                    if (x.getAddress().length == 4 && !x.isLoopbackAddress()) return x.getHostAddress();
                }
            }
        } catch (IOException ignored) { }
        return "127.0.0.1";
    }

    private static String hostName() {
        try { return InetAddress.getLocalHost().getHostName(); } catch (IOException e) { return "localhost"; }
    }

    /** "@1SN@2host/ip@3bpId@4bayHex@5model@6nickname@7heatSinkGuiSrvEnd" (§3.1, §3.2). */
    private static String discovery(Controller c, String ip, int max) {
        String tail = "@3" + c.settings[P0_BACKPLANE] + "@4" + Integer.toHexString(c.bayCode) + "@5" + c.model
                + "@6" + c.nickname.replace("Client", "client").replace("@", " ") + "@70GuiSrvEnd";
        String host = hostName().replace("@", "").replace("Client", "client");
        int room = max - (2 + c.sn.length() + 2 + 1 + ip.length() + tail.length());
        if (host.length() > room) host = host.substring(0, Math.max(0, room));
        return "@1" + c.sn + "@2" + host + "/" + ip + tail;
    }

    // ------------------------------------------------------------------------------------- requests

    private byte[] handle(byte[] b) {
        switch (b[1]) {
            case 1: return type1(b);
            case 2: return type2(b);
            case 3: return type3(b);
            default: return new byte[] {2, b[1], 0, (byte) ERR_PARAM, (byte) ERR_PARAM};
        }
    }

    private void note(String s) {
        requestLog.add(s);
        if (requestLog.size() > 500) requestLog.removeFirst();
    }

    private byte[] type1(byte[] b) {
        int o = 18;
        Controller c = controller(trimNul(ascii(b, 2, 16)));
        if (c == null) {                                             // SendCmd does not pad a short SN
            for (Controller k : controllers)
                if (startsWith(b, 2, k.sn)) { c = k; o = 2 + k.sn.length(); break; }
        }
        int op = u(b, o), p = u(b, o + 1);
        int[] par = new int[p];
        for (int i = 0; i < p; i++) par[i] = u(b, o + 2 + i);
        int varStart = o + 2 + p, varLen = Math.max(0, b.length - varStart);
        note(String.format("T1 %s op=%02X P=%d", c == null ? "?" : c.sn, op, p));
        if (c == null) return t1(op, ERR_PARAM, par, null);
        if (op == 0x01) {
            if (p >= 1 && par[0] >= 0x60 && par[0] <= 0x64 && p == 3) return t1(op, OK, par, dumpLog(c, par[0], par[1] | par[2] << 8));
            return t1(op, OK, par, page(c, p >= 1 ? par[0] : 0, p >= 2 ? par[1] : 0));
        }
        if (op == 0x1D)
            return t1(op, trimNul(ascii(par, 0, 8)).equals(trimNul(c.password)) ? OK : ERR_PASSWORD, par, null);
        if (op == 0xA8) {
            LocalDateTime t = clock(c);
            return new byte[] {2, 1, 0, 0, (byte) OK, (byte) 0xA8, 7, (byte) (t.getYear() - 2000), (byte) t.getMonthValue(),
                    (byte) t.getDayOfMonth(), (byte) t.getDayOfWeek().getValue(), (byte) t.getHour(), (byte) t.getMinute(),
                    (byte) t.getSecond()};
        }
        int st;
        try {
            st = apply(c, op, par, varLen);
        } catch (RuntimeException e) {                               // short or odd parameters
            st = ERR_PARAM;
        }
        return t1(op, st, par, null);
    }

    /** `02 01 00 00 50 op P args... data` on success; `02 01 00 err err op 00` on failure. */
    private static byte[] t1(int op, int status, int[] par, byte[] data) {
        if (status != OK) return new byte[] {2, 1, 0, (byte) status, (byte) status, (byte) op, 0};
        byte[] r = new byte[7 + par.length + (data == null ? 0 : data.length)];
        r[0] = 2; r[1] = 1; r[4] = (byte) OK; r[5] = (byte) op; r[6] = (byte) par.length;
        for (int i = 0; i < par.length; i++) r[7 + i] = (byte) par[i];
        if (data != null) System.arraycopy(data, 0, r, 7 + par.length, data.length);
        return r;
    }

    private byte[] type2(byte[] b) {
        int cmd = u(b, 2), len = u(b, 3);
        byte[] d = new byte[len];
        for (int i = 0; i < len; i++) d[i] = (byte) u(b, 4 + i);
        note(String.format("T2 cmd=%02X L=%d", cmd, len));
        switch (cmd) {
            case 1: if (len < 1 || d[0] < 0 || d[0] > 9) return t2(cmd, ERR_PARAM, 0, null);
                    mail.recipients[d[0]] = ascii(d, 1, len - 1).trim(); break;
            case 2: {
                int idx = len > 0 ? d[0] : 0;
                if (idx < 0 || idx > 9) return t2(cmd, ERR_PARAM, 0, null);
                byte[] a = mail.recipients[idx].getBytes(StandardCharsets.ISO_8859_1);
                byte[] t = new byte[a.length + 1];
                t[0] = (byte) idx;
                System.arraycopy(a, 0, t, 1, a.length);
                return t2(cmd, OK, a.length, t);
            }
            case 5: return t2text(cmd, mail.server);
            case 6: return t2text(cmd, mail.sender);
            case 7: mail.server = ascii(d, 0, len).trim(); break;
            case 8: mail.sender = ascii(d, 0, len).trim(); break;
            case 9: mail.user = ascii(d, 0, len).trim(); break;
            case 10: mail.password = ascii(d, 0, len).trim(); break;
            case 11: return t2text(cmd, mail.user);
            case 12: return t2text(cmd, mail.password);
            case 13: return t2(cmd, OK, mail.postEvents, null);
            case 14: mail.postEvents = len > 0 ? d[0] & 0xFF : 0; break;
            case 15: {                                               // clear log: body[3] is SN[0], not a length
                String prefix = (char) u(b, 3) + trimNul(ascii(b, 4, 12));
                for (Controller c : controllers) if (c.sn.startsWith(prefix)) { c.events.clear(); return t2(cmd, OK, 0, null); }
                return t2(cmd, ERR_PARAM, 0, null);
            }
            case 16: snmp = pad(ascii(d, 0, Math.min(32, len)), 32); break;
            case 17: return t2(cmd, OK, 32, snmp.getBytes(StandardCharsets.ISO_8859_1));
            case 18: {
                int idx = len > 0 ? d[0] & 0xFF : 0;
                if (idx < controllers.size())
                    return t2(cmd, OK, 0, discovery(controllers.get(idx), replyAddress(null), 1000).getBytes(StandardCharsets.ISO_8859_1));
                return t2(cmd, OK, 0, null);                         // every index answers 0x50
            }
            default: return t2(cmd, ERR_PARAM, 0, null);
        }
        return t2(cmd, OK, 0, null);
    }

    private static byte[] t2text(int cmd, String v) {
        return t2(cmd, OK, v.length(), (v.isEmpty() ? "NULL" : v).getBytes(StandardCharsets.ISO_8859_1));
    }

    /** `02 02 cmd status value payload...` */
    private static byte[] t2(int cmd, int status, int value, byte[] payload) {
        byte[] r = new byte[5 + (payload == null ? 0 : payload.length)];
        r[0] = 2; r[1] = 2; r[2] = (byte) cmd; r[3] = (byte) status; r[4] = (byte) value;
        if (payload != null) System.arraycopy(payload, 0, r, 5, payload.length);
        return r;
    }

    /** Event log: `02 03 00 00 50 00 00 00 00`, 67-byte records newest first, then 8 zero bytes (§7). */
    private byte[] type3(byte[] b) {
        Controller c = controller(trimNul(ascii(b, 2, 16)));
        note("T3 " + (c == null ? "?" : c.sn));
        if (c == null) return new byte[] {2, 3, 0, (byte) ERR_PARAM, (byte) ERR_PARAM};
        byte[] r = new byte[9 + 67 * c.events.size() + 8];
        r[0] = 2; r[1] = 3; r[4] = (byte) OK;
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd/yy HH:mm:ss");
        int k = 9;
        for (int i = c.events.size() - 1; i >= 0; i--, k += 67) {
            Event e = c.events.get(i);
            String date = f.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(e.time), ZoneId.systemDefault()));
            putText(r, k, 35, date);                                 // 17 date chars + 18 spaces
            System.arraycopy(e.data, 0, r, k + 35, 28);
            putText(r, k + 63, 4, "vwxy");
        }
        return r;
    }

    // ------------------------------------------------------------------------------------- write commands

    private int apply(Controller c, int op, int[] par, int varLen) {
        int[] s = c.settings;
        int p = par.length;
        switch (op) {
            case 0x02: c.nickname = trimNul(ascii(par, 0, Math.min(p, 16))).trim(); return OK;
            case 0x15: s[P0_WRITE_BUFFER] = par[0]; return OK;
            case 0x17: s[P0_BEEPER] = par[0]; return OK;
            case 0x46: s[P0_SMART] = par[0]; return OK;
            case 0x47: s[P0_SMART_POLLING] = par[0]; return OK;
            case 0x48:
                if (par[0] < 0x10) s[P0_EQM_SAN] = par[0];
                else if ((par[0] & 0xF0) == 0x10) { s[P0_EQM_SAN] = 1; s[P0_EQM_LEVEL] = par[0] & 0x0F; }   // mode with its level
                else if ((par[0] & 0xF0) == 0x20) { s[P0_EQM_SAN] = 2; s[P0_SAN_LEVEL] = par[0] & 0x0F; }
                else return ERR_PARAM;
                return OK;
            case 0x9F: s[P0_NCQ] = par[0]; return OK;
            case 0xAA: s[P0_PREFETCH] = par[0]; return OK;
            case 0xBB: s[P0_BGRW_THRESHOLD] = par[0]; return OK;
            case 0xBD: s[P0_SYNC_CACHE] = par[0]; return OK;
            case 0xBF: s[P0_RTSR] = par[0]; return OK;
            case 0xCD: s[P0_REGISTERED] = 1; return OK;
            case 0x1C: {
                String n = trimNul(ascii(par, 0, p));
                if (n.isEmpty()) return ERR_PARAM;
                c.password = n;
                return OK;
            }
            case 0xA7: {
                LocalDateTime t = LocalDateTime.of(2000 + par[0], par[1], par[2], par[4], par[5], par[6]);
                c.clockOffsetMs = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis();
                return OK;
            }
            case 0x9A: {                                             // drive write cache
                Disk d = p >= 4 ? c.disk(par[3], par[0] - 1) : c.disk(0, par[0] - 1);
                if (d == null) return OK;                        // Preference sends every bay of a 460SC enclosure, empty ones too
                d.cache = par[1] != 0;
                return OK;
            }
            case 0xBC: {                                             // unlock a locked (broken) disk
                Disk d = p >= 2 ? c.disk(par[1], par[0] - 1) : c.disk(0, par[0] - 1);
                if (d == null) return ERR_PARAM;
                if (d.role == Role.LOCKED) { d.role = Role.FREE; d.brokenReason = 0; }
                return OK;
            }
            case 0x18: case 0x19:
                if (p == 9) {                                        // LUN mask (0x18) / permission (0x19) row
                    if (par[0] >= 32) return ERR_PARAM;
                    for (int i = 0; i < 8; i++) c.lunMask[par[0]][(op == 0x19 ? 8 : 0) + i] = (byte) par[1 + i];
                    return OK;
                }
                if (op == 0x18) return ERR_PARAM;
                return jbod(c, p >= 3 ? par[2] : 0, par[0] - 1, par[1]);
            case 0x10: {                                             // create, legacy member list
                List<Disk> m = new ArrayList<>();
                for (int i = 0; i < par[5]; i++) m.add(c.disk(0, par[6 + i] - 1));
                return create(c, par[0], par[1], par[2], par[4], m);
            }
            case 0xCE: {                                             // stage members for the next 0xCC
                c.staged = new int[8];
                for (int e = 0; e < 8; e++) c.staged[e] = par[3 * e] | par[3 * e + 1] << 8 | par[3 * e + 2] << 16;
                return OK;
            }
            case 0xCC: {                                             // create from 0xCE members or a 24-bit bitmap
                List<Disk> m = new ArrayList<>();
                int[] bm = c.staged != null ? c.staged : new int[] {par[6] | par[7] << 8 | par[8] << 16, 0, 0, 0, 0, 0, 0, 0};
                c.staged = null;
                for (int e = 0; e < 8; e++)
                    for (int d = 0; d < 24; d++) if ((bm[e] >> d & 1) != 0) m.add(c.disk(e, d));
                return create(c, par[0], par[1], par[2], par[4], m);
            }
            case 0x1B: return delete(c, par[0]);
            case 0x13: {                                             // slice size in MB
                Array a = c.array(par[0]);
                if (a == null || !a.exists() || par[1] > 15) return ERR_PARAM;
                long mb = (par[2] | par[3] << 8 | par[4] << 16 | (long) par[5] << 24) & 0xFFFFFFFFL;
                long sum = mb;
                for (int i = 0; i < 16; i++) if (i != par[1]) sum += a.sliceMB[i];
                if (sum > a.capacityGB() * 1024) return ERR_PARAM;
                a.sliceMB[par[1]] = mb;
                return OK;
            }
            case 0x21: {                                             // slice alias
                Array a = c.array(par[1]);
                if (a == null || par[2] > 15) return ERR_PARAM;
                a.alias[par[2]] = trimNul(ascii(par, 3, Math.min(8, p - 3))).trim();
                return OK;
            }
            case 0x26: return lunMap(c, par[0], par[1], par[2], p >= 4 ? par[3] : 0);
            case 0x62: case 0x63: case 0xBA: return maintain(c, op, par[0], par[1]);
            case 0x69: {                                             // expansion: add the first free disks
                Array a = c.array(par[0]);
                if (a == null || !a.exists()) return ERR_PARAM;
                List<Disk> free = c.disks(Role.FREE);
                if (par[1] < 1 || free.size() < par[1]) return ERR_PARAM;
                opEvent(c, 0x69, 4, a.no);
                for (Disk d : free.subList(0, par[1])) { d.role = Role.MEMBER; a.members.add(d); }
                a.capacitySectors = capacity(a.level, a.members) << 21;
                opEvent(c, 0x69, 1, a.no);
                return OK;
            }
            case 0xC5: {                                             // migration: new level, nTotal members
                Array a = c.array(par[0]);
                if (a == null || !a.exists()) return ERR_PARAM;
                List<Disk> free = c.disks(Role.FREE);
                int add = par[3] - a.members.size();
                if (add < 0 || free.size() < add || capacity(par[2], grow(a.members, free, add)) <= 0) return ERR_PARAM;
                opEvent(c, 0xC5, 4, a.no);
                for (Disk d : free.subList(0, add)) { d.role = Role.MEMBER; a.members.add(d); }
                a.level = par[2];
                a.capacitySectors = capacity(a.level, a.members) << 21;
                opEvent(c, 0xC5, 1, a.no);
                return OK;
            }
            case 0x70: case 0x71: case 0x72: case 0x73: case 0x74: return snapshot(c, op, par);
            case 0x81: return mirror(c, par);
            case 0x93: case 0x94: case 0x95: case 0x96: {           // firmware upload
                c.firmwareOpcode = op;
                c.firmwareDeclaredLength = par[0] | par[1] << 8 | par[2] << 16 | par[3] << 24;
                c.firmwareReceivedLength = Math.min(varLen, Math.max(0, c.firmwareDeclaredLength));
                c.firmwarePartId = par.length > 4 ? par[4] : -1;        // expander number, after the length
                c.firmwareUploads++;
                if (op != 0x93) {
                    int part = op - 0x94;                            // 0 system, 1 boot, 2 BIOS/EFI
                    log(c, 0x12, 0, part, 0x01);
                    timer.schedule(() -> { synchronized (this) { log(c, 0x12, 0, part, 0x00); } }, 3, TimeUnit.SECONDS);
                }
                return OK;
            }
            case 0x97:                                               // shutdown
                c.shutdownReceived = true;
                s[P0_SHUTDOWN] = 1;
                timer.schedule(() -> { synchronized (this) { log(c, 0x10); } }, 2, TimeUnit.SECONDS);
                return OK;
            default:
                return ERR_PARAM;
        }
    }

    private static List<Disk> grow(List<Disk> members, List<Disk> free, int add) {
        List<Disk> l = new ArrayList<>(members);
        l.addAll(free.subList(0, add));
        return l;
    }

    /** Usable GB of a level over some disks (smallest disk counts), 0 if the set cannot hold that level. */
    private static long capacity(int level, List<Disk> m) {
        int n = m.size();
        if (n == 0) return 0;
        long d = Long.MAX_VALUE;
        for (Disk x : m) d = Math.min(d, x.sizeGB);
        switch (level) {
            case 0x00: return n * d;
            case 0x01: return n >= 2 ? d : 0;
            case 0x05: return n >= 3 ? (n - 1) * d : 0;
            case 0x08: return n >= 4 ? (n - 2) * d : 0;
            case 0x06: return n >= 4 && n % 2 == 0 ? n * d / 2 : 0;
            default: return 0;
        }
    }

    private int create(Controller c, int no, int level, int stripe, int type, List<Disk> m) {
        Array a = c.array(no);
        if (a == null || a.exists() || m.isEmpty()) return ERR_PARAM;
        for (Disk d : m) if (d == null || d.role != Role.FREE) return ERR_PARAM;
        if (capacity(level, m) <= 0) return ERR_PARAM;
        build(c, no, level, stripe & 0x0F, (stripe & 0x10) != 0 ? 1 : 0, type, m);
        log(c, 0x17, 0, no);
        return OK;
    }

    private void build(Controller c, int no, int level, int stripe, int sector, int type, List<Disk> m) {
        Array a = c.array(no);
        a.clear();
        a.level = level; a.stripe = stripe; a.sector = sector; a.type = type; a.state = 1;
        for (Disk d : m) { d.role = Role.MEMBER; a.members.add(d); }
        a.members.sort((x, y) -> x.enc != y.enc ? x.enc - y.enc : x.slot - y.slot);
        long gb = capacity(level, a.members);
        a.capacitySectors = gb << 21;
        a.sliceMB[0] = gb * 1024;
        a.uid = (controllers.size() + 1) << 24 | ++uidCounter << 4 | no;
    }

    private int delete(Controller c, int no) {
        Array a = c.array(no);
        if (a == null) return ERR_PARAM;
        boolean existed = a.exists();
        for (Disk d : a.members) d.role = Role.FREE;
        for (int l = 0; l < 64; l++) if (c.lunTarget[l] == no) unmap(c, l);
        a.clear();
        if (existed) log(c, 0x16, 0, no);
        return OK;
    }

    private int jbod(Controller c, int enc, int slot, int mode) {
        Disk d = c.disk(enc, slot);
        if (d == null) return ERR_PARAM;
        if (mode == 0x80) {
            if (d.role != Role.FREE) return ERR_PARAM;
            d.role = Role.JBOD;
            log(c, 0x17, 0, 8 + slot + 1);
        } else if (mode == 0) {
            if (d.role != Role.JBOD) return ERR_PARAM;
            d.role = Role.FREE;
            for (int l = 0; l < 64; l++) if (c.lunTarget[l] == (0x80 | (slot + 1)) && c.lunEnc[l] == enc) unmap(c, l);
            log(c, 0x16, 0, 8 + slot + 1);
        } else {
            return ERR_PARAM;
        }
        return OK;
    }

    private int lunMap(Controller c, int lun, int target, int slice, int enc) {
        if (lun >= 64) return ERR_PARAM;
        if (slice == 0xFF) { unmap(c, lun); return OK; }
        if ((target & 0x80) != 0) {
            Disk d = c.disk(enc, (target & 0x7F) - 1);
            if (d == null || d.role != Role.JBOD) return ERR_PARAM;
        } else {
            Array a = c.array(target);
            if (a == null || !a.exists() || slice > 15) return ERR_PARAM;
            enc = 0;
        }
        c.lunTarget[lun] = target; c.lunSlice[lun] = slice; c.lunEnc[lun] = enc;
        log(c, 0x14, 1, lun);
        return OK;
    }

    private void unmap(Controller c, int lun) {
        boolean was = c.lunTarget[lun] != -1;
        c.lunTarget[lun] = -1; c.lunSlice[lun] = 0xFF; c.lunEnc[lun] = 0;
        if (was) log(c, 0x14, 1, lun);
    }

    /** 0x62 rebuild (parity), 0x63 verify, 0xBA background refresh; action 1 start, 0 stop, 2 pause. */
    private int maintain(Controller c, int op, int no, int action) {
        Array a = c.array(no);
        if (a == null || !a.exists()) return ERR_PARAM;
        int slot = op == 0x62 ? PR_INIT : op == 0x63 ? PR_VERIFY : PR_BGRW;
        int evOp = op == 0x62 ? 0x65 : op;
        if (action == 1) {
            a.progress[slot] = 0;
            if (op == 0x62) a.initState = 0;                         // "rebuilding parity"
            if (op == 0xBA) a.bgrwState = 2;
            opEvent(c, evOp, 4, no);
        } else if (action == 0 || action == 2) {
            a.progress[slot] = 0xFF;
            if (op == 0xBA) a.bgrwState = 0;
            if (op == 0x62) a.initState = 1;
            opEvent(c, evOp, action == 0 ? 2 : 3, no);
        } else {
            return ERR_PARAM;
        }
        return OK;
    }

    private int snapshot(Controller c, int op, int[] par) {
        if (par[0] < 1 || par[0] > 8) return ERR_PARAM;
        Snapshot s = c.snapshots[par[0] - 1];
        switch (op) {
            case 0x70:
                if (s.status != 0) return ERR_PARAM;
                s.clear();
                s.status = 1; s.progress = 100;
                s.srcArray = par[1]; s.srcSlice = par[2]; s.dstArray = par[3]; s.dstSlice = par[4];
                if (par.length >= 7) { s.srcEnc = par[5]; s.dstEnc = par[6]; }
                opEvent(c, 0x70, 1, par[0]);
                return OK;
            case 0x71: s.clear(); return OK;
            case 0x72:
                if (s.status == 0) return ERR_PARAM;
                s.status = 1; s.progress = 100;
                opEvent(c, 0x72, 1, par[0]);
                return OK;
            case 0x73: {
                if (s.status == 0) return ERR_PARAM;
                LocalDateTime t = clock(c);
                int[] v = {t.getYear() - 2000, t.getMonthValue(), t.getDayOfMonth(), t.getDayOfWeek().getValue(),
                        t.getHour(), t.getMinute(), t.getSecond()};
                for (int i = 0; i < 7; i++) s.splitTime[i] = (byte) v[i];
                s.status = 6; s.scheduled = 0;
                return OK;
            }
            default: // 0x74
                if (par[1] == 1) {
                    for (int i = 0; i < 6; i++) s.scheduleBcd[i] = (byte) ((par[2 + i] / 10) << 4 | par[2 + i] % 10);
                    s.scheduled = 1; s.scheduleMethod = 1;
                } else {
                    s.scheduled = 0; s.scheduleMethod = 0; Arrays.fill(s.scheduleBcd, (byte) 0);
                }
                return OK;
        }
    }

    private int mirror(Controller c, int[] par) {
        if (par[0] < 1 || par[0] > 8) return ERR_PARAM;
        int srcUid = par[1] | par[2] << 8 | par[3] << 16 | par[4] << 24;
        int dstUid = par[6] | par[7] << 8 | par[8] << 16 | par[9] << 24;
        int func = par[11], role = par[13];
        Mirror m = (role == 2 ? c.mirrorTarget : c.mirrorSource)[par[0] - 1];
        if (func == 0x01) {
            Controller sc = ownerOf(srcUid), dc = ownerOf(dstUid);
            m.clear();
            m.srcUid = srcUid; m.dstUid = dstUid; m.srcSlice = par[5]; m.dstSlice = par[10];
            m.srcArray = sc == null ? 0 : arrayOf(sc, srcUid);
            m.dstArray = dc == null ? 0 : arrayOf(dc, dstUid);
            Controller peer = role == 2 ? sc : dc;
            m.peerSn = peer == null ? "" : peer.sn;
            m.status = 0x01;
        } else if (func == 0x10) {
            m.status = 0x10;
        } else if (func == 0x20) {
            m.clear();
        } else {
            return ERR_PARAM;
        }
        return OK;
    }

    private Controller ownerOf(int uid) {
        for (Controller k : controllers) if (arrayOf(k, uid) != 0) return k;
        return null;
    }

    private static int arrayOf(Controller c, int uid) {
        for (Array a : c.arrays) if (a.exists() && a.uid == uid) return a.no;
        return 0;
    }

    private static LocalDateTime clock(Controller c) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(System.currentTimeMillis() + c.clockOffsetMs), ZoneId.systemDefault());
    }

    // ------------------------------------------------------------------------------------- pages

    /** The 512-byte page `page` (bay/array/enclosure argument `arg`), rendered from the state. */
    private byte[] page(Controller c, int page, int arg) {
        byte[] g = new byte[512];
        switch (page) {
            case 0x00: page0(c, g); break;
            case 0x01: legacyArray(c, g, 0, c.arrays[0]); legacyArray(c, g, 96, c.arrays[1]); slotTables(c, g); break;
            case 0x0A: legacyArray(c, g, 0, c.arrays[2]); legacyArray(c, g, 96, c.arrays[3]); break;
            case 0x07:
                for (int l = 0; l < 64; l++) putLe32(g, 4 * l, lunEntry(c, l));
                break;
            case 0x0B: inbandArray(g, 0, c.arrays[0]); inbandArray(g, 256, c.arrays[1]); break;
            case 0x0C: inbandArray(g, 0, c.arrays[2]); inbandArray(g, 256, c.arrays[3]); break;
            case 0x10: case 0x11: case 0x12:
                if (arg < 8)
                    for (int i = 0; i < 8; i++) {
                        Disk d = c.disk(arg, (page - 0x10) * 8 + i);
                        if (d == null) continue;
                        int k = i * 64;
                        putText(g, k, 40, d.vendor);
                        g[k + 40] = (byte) d.type;
                        g[k + 44] = 2;                               // volume unit: GB
                        g[k + 45] = (byte) diskState(c, d);
                        putText(g, k + 48, 8, d.firmware);
                        putLe32(g, k + 58, d.sizeGB);
                    }
                break;
            case 0x14: environment(c, g, arg); break;
            case 0x16:
                if (arg < 4)
                    for (int i = 0; i < 16; i++) {
                        String al = c.arrays[arg].alias[i];
                        if (!al.isEmpty()) putText(g, 8 * i, 6, al);
                    }
                break;
            case 0x19:
                for (int i = 0; i < 8; i++) {
                    Snapshot s = c.snapshots[i];
                    int k = 64 * i;
                    int[] v = {s.status, s.scheduled, s.srcArray, s.srcSlice, s.dstArray, s.dstSlice, s.progress,
                            s.exportStatus, s.exportLun, s.scheduleMethod};
                    for (int j = 0; j < v.length; j++) g[k + j] = (byte) v[j];
                    System.arraycopy(s.scheduleBcd, 0, g, k + 10, 6);
                    System.arraycopy(s.splitTime, 0, g, k + 16, 7);
                    g[k + 0x20] = (byte) s.srcEnc; g[k + 0x21] = (byte) s.dstEnc;
                }
                break;
            case 0x20: case 0x21: case 0x22:
                for (int i = 0; i < 8; i++) {
                    Disk d = c.disk(0, (page - 0x20) * 8 + i);
                    if (d != null) g[64 * i] = (byte) d.brokenReason;
                }
                break;
            case 0x23:
                for (int i = 0; i < 8; i++) { mirrorEntry(g, 32 * i, c.mirrorSource[i]); mirrorEntry(g, 256 + 32 * i, c.mirrorTarget[i]); }
                break;
            case 0x24:
                for (Array a : c.arrays) if (a.exists()) putLe32(g, 4 + 8 * (a.no - 1), a.uid);
                break;
            case 0x33:
                for (int r = 0; r < 32; r++) System.arraycopy(c.lunMask[r], 0, g, 16 * r, 16);
                break;
            default: break;                                          // unknown page: zeros, still 0x50
        }
        return g;
    }

    private void page0(Controller c, byte[] g) {
        putText(g, 0, 16, c.productId);
        putText(g, 16, 16, c.model);
        putText(g, 32, 16, c.sn);
        for (int i = 52; i < 112; i++) g[i] = (byte) c.settings[i];
        putLe32(g, 48, c.capability);
        putText(g, 64, 16, c.fwVersion);
        g[107] = (byte) c.bayCode;
        putText(g, 112, 16, c.nickname);
        for (int l = 0; l < 64; l++) {                               // legacy LUN table: slice, array
            boolean m = c.lunTarget[l] != -1;
            g[128 + 2 * l] = (byte) (m ? c.lunSlice[l] : 0xFF);
            g[129 + 2 * l] = (byte) (m ? c.lunTarget[l] : 0xFF);
        }
        putText(g, 384, 16, c.bootVersion);
        putText(g, 400, 16, c.efiVersion);
        putText(g, 416, 16, c.biosVersion);
        if (c.isInBand())
            for (int e = 0; e < 8; e++) { g[480 + 2 * e] = (byte) c.enclosureIds[e]; g[481 + 2 * e] = (byte) c.enclosureBays[e]; }
    }

    private static int lunEntry(Controller c, int l) {
        int t = c.lunTarget[l];
        if (t == -1) return 0x00FFFFFF;
        if ((t & 0x80) != 0) return c.lunEnc[l] << 16 | t << 8 | (c.lunSlice[l] & 0x0F);
        return 0xFF0000 | t << 8 | c.lunSlice[l];                   // byte 2 FF: no enclosure (frmAdvLunmap builds it so)
    }

    private static boolean transition(Array a) {
        return a.progress[PR_INIT] != 0xFF || a.progress[PR_REBUILD] != 0xFF || a.progress[PR_EXPAND] != 0xFF
                || a.progress[PR_MIGRATE] != 0xFF;
    }

    /** In-band disk state byte (§6.5): 0x01 spare, 0x03 member, 0x07 member in transition, 0x11 locked, 0x21 JBOD, +0x08 cache. */
    private static int diskState(Controller c, Disk d) {
        int v;
        switch (d.role) {
            case MEMBER: {
                v = 0x03;
                for (Array a : c.arrays) if (a.members.contains(d) && transition(a)) v = 0x07;
                break;
            }
            case LOCKED: v = 0x11; break;
            case JBOD: v = 0x21; break;
            default: v = 0x01;
        }
        return d.cache ? v | 0x08 : v;
    }

    /** Legacy slot status (page 0x01): 0x01 free/JBOD, 0x03 array-owned, 0x11 locked, +0x08 cache. */
    private static int slotStatus(Disk d) {
        if (d == null) return 0;
        int v = d.role == Role.MEMBER ? 0x03 : d.role == Role.LOCKED ? 0x11 : 0x01;
        return d.cache ? v | 0x08 : v;
    }

    private static void slotTables(Controller c, byte[] g) {
        for (int s = 0; s < 24; s++) {
            Disk d = c.disk(0, s);
            int st = s < 16 ? 384 + s : 336 + s - 16, ds = s < 16 ? 400 + s : 352 + s - 16;
            g[st] = (byte) slotStatus(d);
            g[ds] = (byte) (d != null && d.role == Role.JBOD ? 1 : 0);
        }
    }

    private static void legacyArray(Controller c, byte[] g, int k, Array a) {
        if (!a.exists()) return;
        g[k] = (byte) a.stripe; g[k + 1] = (byte) a.level; g[k + 2] = (byte) a.members.size(); g[k + 3] = (byte) a.sector;
        g[k + 8] = (byte) a.type; g[k + 9] = (byte) a.state; g[k + 10] = (byte) a.bgrwState;
        g[k + 11] = (byte) (a.capacitySectors >>> 32);
        putLe32(g, k + 12, (int) a.capacitySectors);
        for (int i = 0; i < 8; i++) putLe32(g, k + 16 + 4 * i, (int) a.sliceMB[i]);
        int hi = 416 + (k == 0 ? 0 : 32);                            // slices 8..15
        for (int i = 8; i < 16; i++) putLe32(g, hi + 4 * (i - 8), (int) a.sliceMB[i]);
        for (int i = 0; i < 6; i++) g[k + 48 + i] = (byte) a.progress[i];
        g[k + 56] = (byte) a.initState;
        int n = 0;
        for (Disk d : a.members) if (d.enc == 0 && n < 32) g[k + 64 + n++] = (byte) (d.slot + 1);
    }

    private static void inbandArray(byte[] g, int k, Array a) {
        Arrays.fill(g, k + 80, k + 86, (byte) 0xFF);
        if (!a.exists()) return;
        g[k] = (byte) a.stripe; g[k + 1] = (byte) a.level; g[k + 2] = (byte) a.members.size(); g[k + 3] = (byte) a.sector;
        g[k + 8] = (byte) a.type; g[k + 9] = (byte) a.state; g[k + 10] = (byte) a.bgrwState;
        g[k + 11] = (byte) (a.capacitySectors >>> 32);
        putLe32(g, k + 12, (int) a.capacitySectors);
        for (int i = 0; i < 16; i++) putLe32(g, k + 16 + 4 * i, (int) a.sliceMB[i]);
        for (int i = 0; i < 6; i++) g[k + 80 + i] = (byte) a.progress[i];
        g[k + 88] = (byte) a.initState;
        int[] bm = new int[8];
        for (Disk d : a.members) bm[d.enc] |= 1 << d.slot;
        for (int e = 0; e < 8; e++) putLe32(g, k + 96 + 4 * e, bm[e]);
    }

    /** Page 0x14: bay 0 (and legacy) = controller environment; bay 1..7 = enclosure environment. */
    private static void environment(Controller c, byte[] g, int bay) {
        if (bay == 0) {
            g[0] = 2; g[1] = 2; g[2] = 2; g[3] = 0; g[4] = 0;        // fans, power supplies, temperature sensors
            putLe16(g, 16, 3200); putLe16(g, 18, 3150);
            g[32] = 35; g[33] = 37;
            g[64] = 41; g[65] = 43;
            g[80] = 1; g[81] = 1;                                    // power supplies normal
            g[96] = 1; g[97] = 28; g[98] = 100;                      // battery connected, 28 C, 100 %
        } else if (bay < 8 && c.enclosureBays[bay] != 0) {
            g[0] = (byte) bay; g[1] = (byte) c.enclosureIds[bay];
            putText(g, 16, 4, "0102");
            g[32] = 2; g[33] = 2; g[34] = 2; g[35] = 1; g[36] = (byte) c.enclosureBays[bay];
            putLe16(g, 48, 4100); putLe16(g, 50, 4050);
            g[64] = 33; g[65] = 34; g[72] = 45;
            g[96] = 1; g[97] = 1;
        }
    }

    private static void mirrorEntry(byte[] g, int k, Mirror m) {
        g[k] = (byte) m.srcArray; g[k + 1] = (byte) m.srcSlice; g[k + 2] = (byte) m.dstArray; g[k + 3] = (byte) m.dstSlice;
        g[k + 4] = (byte) m.status; g[k + 5] = (byte) m.progress;
        putLe32(g, k + 8, m.srcUid); putLe32(g, k + 12, m.dstUid);
        if (!m.peerSn.isEmpty()) putText(g, k + 16, 16, m.peerSn);
    }

    /** Dump-log functions 0x60-0x64 (§6.13): range query (FF FF) or one 512-byte page. */
    private byte[] dumpLog(Controller c, int func, int pageNo) {
        byte[] g = new byte[512];
        int n = func == 0x60 ? Math.min(127, c.events.size()) : 0;   // only the event log has records
        if (pageNo == 0xFFFF) {
            putLe32(g, 0, n);                                        // count; start page (0x60) stays 0
            return g;
        }
        if (func == 0x60) {                                          // 16 records of 32 bytes per page, newest first
            DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd/yy HH:mm:ss");
            for (int i = 0; i < 16; i++) {
                int idx = pageNo * 16 + i;
                if (idx >= n) break;
                Event e = c.events.get(c.events.size() - 1 - idx);
                putText(g, 32 * i, 17, f.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(e.time), ZoneId.systemDefault())));
                System.arraycopy(e.data, 0, g, 32 * i + 17, 15);
            }
        }
        return g;
    }

    // ------------------------------------------------------------------------------------- bytes

    private static int u(byte[] b, int i) { return i >= 0 && i < b.length ? b[i] & 0xFF : 0; }
    private static int le32(byte[] b, int i) { return u(b, i) | u(b, i + 1) << 8 | u(b, i + 2) << 16 | u(b, i + 3) << 24; }
    private static void putLe16(byte[] b, int i, int v) { b[i] = (byte) v; b[i + 1] = (byte) (v >> 8); }
    private static void putLe32(byte[] b, int i, int v) { for (int k = 0; k < 4; k++) b[i + k] = (byte) (v >> 8 * k); }

    /** ASCII text, space padded, cut to len. */
    private static void putText(byte[] b, int i, int len, String s) {
        for (int k = 0; k < len; k++) b[i + k] = (byte) (k < s.length() ? s.charAt(k) : ' ');
    }

    private static String ascii(byte[] b, int off, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append((char) u(b, off + i));
        return sb.toString();
    }

    private static String ascii(int[] b, int off, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len && off + i < b.length; i++) sb.append((char) b[off + i]);
        return sb.toString();
    }

    /** Drops trailing NULs and spaces. */
    private static String trimNul(String s) {
        int e = s.length();
        while (e > 0 && (s.charAt(e - 1) == 0 || s.charAt(e - 1) == ' ')) e--;
        return s.substring(0, e);
    }

    private static boolean startsWith(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) if (u(b, off + i) != s.charAt(i)) return false;
        return !s.isEmpty();
    }

    private static String pad(String s, int n) {
        StringBuilder sb = new StringBuilder(s.length() > n ? s.substring(0, n) : s);
        while (sb.length() < n) sb.append(' ');
        return sb.toString();
    }
}
