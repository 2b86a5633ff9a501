/*
 * Turns one hex-encoded controller event record into a readable sentence, taking phrases from row
 * idxLanguage of Langs.sLangs. The first two characters pick the event family. Fixed character
 * offsets inside the record then give codes, drive or array numbers and LBAs. Drive numbers, fan
 * and power labels and sensor names also depend on model, control-mode, backplane and bay values
 * read from PageDataDB. Some of these reads use the shared PageDataDB.sSN and others use the
 * serialNumber argument. Any exception while slicing or parsing is printed and turned into an
 * empty result, so callers get either text or "".
 */
package velrifen;

/**
 * Holds only static state and one static method, so nothing needs to be set up before calling
 * Partitioning beyond the PageDataDB and Langs values it reads.
 */
public class EventPartition {

    // row of Langs.sLangs used for event text
    private static final int idxLanguage = 1;

    /**
     * Builds the sentence in sb by appending fragments in record order and returns sb.toString().
     * sEventLog must hold at least as many characters as the highest offset its branch reads (28
     * for 0x31, 32 for 0x08), or substring throws and the method returns "". A null sEventLog also
     * ends in "" through the generic catch. serialNumber is only used by the 0x12 and 0x13
     * branches.
     */
    public static String Partitioning(String serialNumber, String sEventLog) {
        Boolean loop = false;
        StringBuffer sb = new StringBuffer(256);
        sb.delete(0, sb.length());
        // Starts at 255 and is only overwritten and read in the 0x11 branch, where it holds the
        // array or JBOD index.
        int iP = 255;

        try {
            // Characters 0-1 are the event family byte, read with radix 16; for example "13" gives
            // 0x13 and reaches the environment branch. Families with no case here, including "aa",
            // fall to default.
            switch (Integer2.parseInt(sEventLog.substring(0, 2), 16)) {
                case 0x01:
                    // Byte at characters 4-5 selects the wording: 0x70 and 0x72 describe a
                    // snapshot create or resynchronize, and every other value is treated as an
                    // array operation code.
                    if (Integer2.parseInt(sEventLog.substring(4, 6), 16) == 0x70 || Integer2.parseInt(sEventLog.substring(4, 6), 16) == 0x72)
                    {
                        if (Integer2.parseInt(sEventLog.substring(4, 6), 16) == 0x70) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Create]);
                        } else {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Resynchronize]);
                        }
                        sb.append(" ");
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Shot]);
                        sb.append(" ");
                        // The snapshot number is not read from a fixed offset; the whole record is
                        // searched for an eight-character marker, checked in order 1 to 8, so the
                        // first marker found wins. indexOf is case-sensitive, so an upper-case
                        // "A1A1A1A1" would not match and gives "??".
                        if (sEventLog.indexOf("a1a1a1a1") > -1) {
                            sb.append("1 ");
                        } else if (sEventLog.indexOf("a2a2a2a2") > -1) {
                            sb.append("2 ");
                        } else if (sEventLog.indexOf("a3a3a3a3") > -1) {
                            sb.append("3 ");
                        } else if (sEventLog.indexOf("a4a4a4a4") > -1) {
                            sb.append("4 ");
                        } else if (sEventLog.indexOf("a5a5a5a5") > -1) {
                            sb.append("5 ");
                        } else if (sEventLog.indexOf("a6a6a6a6") > -1) {
                            sb.append("6 ");
                        } else if (sEventLog.indexOf("a7a7a7a7") > -1) {
                            sb.append("7 ");
                        } else if (sEventLog.indexOf("a8a8a8a8") > -1) {
                            sb.append("8 ");
                        } else {
                            sb.append("?? ");
                        }
                    } else {
                        // Same marker search as the snapshot path but limited to markers 1 to 4;
                        // any other content gives "??" after the array phrase while the operation
                        // text is still appended.
                        if (sEventLog.indexOf("a1a1a1a1") > -1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array] + " 1 ");
                        } else if (sEventLog.indexOf("a2a2a2a2") > -1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array] + " 2 ");
                        } else if (sEventLog.indexOf("a3a3a3a3") > -1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array] + " 3 ");
                        } else if (sEventLog.indexOf("a4a4a4a4") > -1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array] + " 4 ");
                        } else {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array] + " ?? ");
                        }

                        // The same byte at characters 4-5 that failed the 0x70/0x72 test now names
                        // the array operation; unknown codes append "?? " and the result status
                        // below is still added.
                        switch (Integer2.parseInt(sEventLog.substring(4, 6), 16)) {
                            case 0x62:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Initialization]);
                                break;
                            case 0x63:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_ParityVerification]);
                                break;
                            case 0x65:
                                // This operation appends a fixed English phrase rather than a
                                // Langs entry, so it does not follow the language row.
                                sb.append("Rebuild Parity ");
                                break;
                            case 0x69:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Expansion]);
                                break;
                            case 0x9d:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_DriveRebuilding]);
                                break;
                            case 0xBA:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_refreshment]);
                                break;
                            case 0xc5:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Migration]);
                                break;
                            default:
                                sb.append("?? ");
                                break;
                        }
                        sb.append(" ");
                    }

                    // Characters 6-7 carry the outcome shared by the snapshot and array paths; 3
                    // and 5 both read as paused, and values above 6 append nothing, leaving the
                    // sentence without an outcome.
                    switch (Integer2.parseInt(sEventLog.substring(6, 8), 16)) {
                        case 0:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Failed]);
                            break;
                        case 1:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_CompletedSuccessfully]);
                            break;
                        case 2:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Cancelled]);
                            break;
                        case 3:
                        case 5:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Paused]);
                            break;
                        case 4:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Started]);
                            break;
                        case 6:
                            // Declared as float, so the percentage is appended with a decimal
                            // point, e.g. "6.0" rather than "6".
                            float pg = 0;
                            // These two lines only echo the raw progress bytes to standard output;
                            // they do not change sb.
                            System.out.println("Progress1 = " + Integer2.parseInt(sEventLog.substring(16, 18), 16));
                            System.out.println("Progress2 = " + Integer2.parseInt(sEventLog.substring(18, 20), 16));
                            // Combines the byte at 18-19 shifted left by 4 with the byte at 16-17,
                            // then divides by ten. Example: "2c" at 16-17 (44) and "01" at 18-19
                            // (1) give (1 << 4) + 44 = 60, so 6.0 and " from 6.0% continued.".
                            pg = (Integer2.parseInt(sEventLog.substring(18, 20), 16) << 4) + Integer2.parseInt(sEventLog.substring(16, 18), 16);
                            pg = pg / 10;
                            sb.append(" from " + pg + "% continued.");
                            break;
                    }
                    break;
                case 0x03:
                    // Drive event: the drive number sits at characters 6-7 here, unlike the 0x07,
                    // 0x08, 0x0E and 0x0F branches, which read it at 4-5.
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Drive]);
                    sb.append(" ");

                    // Renumbering only applies when the trimmed model name of PageDataDB.sSN
                    // matches one of the four listed names and both GetCtrlMode and
                    // GetCtrlModeStatus return 1; otherwise the raw slot number is printed.
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))
                            && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                        // Slots above GetBayNumberR are shifted down by that count and the rest
                        // are shifted up. With a bay number of 12, slot 15 prints as 3 and slot 5
                        // prints as 17; a slot equal to 12 takes the add path and prints 24.
                        if (Integer2.parseInt(sEventLog.substring(6, 8), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                            sb.append(Integer2.parseInt(sEventLog.substring(6, 8), 16) - PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        } else {
                            sb.append(Integer2.parseInt(sEventLog.substring(6, 8), 16) + PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        }
                    } else {
                        sb.append(Integer2.parseInt(sEventLog.substring(6, 8), 16));
                    }
                    sb.append(" ");
                    // Characters 8-9 give the drive event kind; values above 7 append nothing
                    // after the trailing space.
                    switch (Integer2.parseInt(sEventLog.substring(8, 10), 16)) {
                        case 0:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_PluggedIn]);
                            break;
                        case 1:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_PluggedOut]);
                            break;
                        case 2:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_RebuildingStarted]);
                            break;
                        case 3:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_RebuildingCompleted]);
                            break;
                        case 4:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_RebuildingFailed]);
                            break;
                        case 5:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_AddingWarning]);
                            break;

                        case 6:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_48BitNotSupport]);
                            break;

                        case 7:
                            double pg = 0;
                            // Same formula as the family-0x01 progress, but it reads bytes at
                            // 10-11 (low) and 12-13 (high) and uses a double. Example: "64" at
                            // 10-11 (100) and "00" at 12-13 give 100 / 10 = 10.0, so "disk adding
                            // from 10.0% continued ".
                            pg = (Integer2.parseInt(sEventLog.substring(12, 14), 16) << 4) + Integer2.parseInt(sEventLog.substring(10, 12), 16);
                            pg = pg / 10;
                            sb.append("disk adding from " + pg + "% continued ");
                            break;

                    }

                    break;

                case 0x04: {
                    // A plain string compare on characters 4-5: only exactly "01" counts as a
                    // successful boot, and every other pair, including "00", reports failure.
                    if (sEventLog.substring(4, 6).equals("01")) {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_SystemBootedSuccessfully]);
                    } else {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_SystemBootedFailed]);
                    }

                    break;
                }
                case 0x06: {
                    // Characters 4-5 name the checked component; unlisted codes print "??" but the
                    // index and check result are still appended.
                    switch (Integer2.parseInt(sEventLog.substring(4, 6), 16)) {
                        case 0x00:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_SerialPort]);
                            break;
                        case 0x01:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_MemoryModule]);
                            break;
                        case 0x02:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_ROMImage]);
                            break;
                        case 0x05:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_SATAChip]);
                            break;
                        default:
                            sb.append("??");
                            break;
                    }
                    sb.append(" ");
                    // The component index at 6-7 is printed in decimal, so "0a" appears as 10.
                    sb.append(Integer2.parseInt(sEventLog.substring(6, 8), 16));
                    sb.append(" ");
                    // Only "01" at characters 8-9 means the check passed; every other value
                    // reports failure.
                    if (sEventLog.substring(8, 10).equals("01")) {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_CheckSucceeded]);
                    } else {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_CheckFailed]);
                    }
                    break;
                }//end switch at 0x06
                case 0x07: {
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Drive]);
                    sb.append(" ");

                    // Same model- and control-mode-based renumbering as the 0x03 branch, but the
                    // drive number comes from characters 4-5.
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))
                            && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                        if (Integer2.parseInt(sEventLog.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) - PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        } else {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) + PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        }
                    } else {
                        sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16));
                    }

                    sb.append(" ");
                    // "00" at characters 14-15 means a command error with status details; any
                    // other value is reported as a timeout of the command at 16-17.
                    if (sEventLog.substring(14, 16).equals("00")) {
                        // The command byte is copied as raw hex text after "0x", not parsed, so
                        // its case is kept as it appears in the record.
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Command] + " 0x");
                        sb.append(sEventLog.substring(16, 18));
                        sb.append(" ");
                        // The four LBA bytes at 18-25 are emitted last-byte-first, turning stored
                        // byte order into a readable hex number. Example: "78563412" at 18-25
                        // prints as "0x12345678".
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_InLBA] + "  : 0x");
                        sb.append(sEventLog.substring(24, 26));
                        sb.append(sEventLog.substring(22, 24));
                        sb.append(sEventLog.substring(20, 22));
                        sb.append(sEventLog.substring(18, 20));
                        sb.append(" ");
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Status] + " : ");
                        // Status (6-7) and error (8-9) bytes are also copied as raw hex text,
                        // without a "0x" prefix.
                        sb.append(sEventLog.substring(6, 8));
                        sb.append(" ");
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Err] + " : ");
                        sb.append(sEventLog.substring(8, 10));
                    } else {
                        // The timeout path still prints the command byte, but no LBA, status or
                        // error.
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Command] + " 0x");
                        sb.append(sEventLog.substring(16, 18));
                        sb.append(" ");
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Timeout]);
                    }
                    break;
                }//end switch at 0x07
                case 0x08: {
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Drive]);
                    sb.append(" ");

                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))
                            && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                        if (Integer2.parseInt(sEventLog.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) - PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        } else {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) + PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        }
                    } else {
                        sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16));
                    }

                    sb.append(" ");
                    // Slow-read event: after the renumbered drive, the eight characters at 24-31
                    // are appended as they stand, with no byte reversal, so this branch needs a
                    // record of at least 32 characters.
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_EncounteredSlowRead]);
                    sb.append(" : 0x");
                    sb.append(sEventLog.substring(24, 32));
                    break;
                }//end switch at 0x08
                case 0x0A: {
                    // Data-loss event: the array number at 4-5 is printed in decimal without any
                    // renumbering.
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array]);
                    sb.append(" ");
                    sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16));
                    sb.append(" ");
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_EncounteredDataLoss]);
                    sb.append(" ");
                    // LBA bytes at 6-13 are reversed the same way as in the 0x07 branch;
                    // "efbeadde" prints as "0xdeadbeef".
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_InLBA] + " : 0x");
                    sb.append(sEventLog.substring(12, 14));
                    sb.append(sEventLog.substring(10, 12));
                    sb.append(sEventLog.substring(8, 10));
                    sb.append(sEventLog.substring(6, 8));
                    break;
                }//end switch at 0x0A
                case 0x0B: {
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array]);
                    sb.append(" ");
                    sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16));
                    sb.append(" ");
                    // Only "01" at characters 6-7 selects the LUN-map collision text; any other
                    // value gives the general collision text.
                    if (sEventLog.substring(6, 8).equals("01")) {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_EncounteredLUNMapCollision]);
                    } else {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_EncounteredCollision]);
                    }
                    break;
                }//end switch at 0x0B
                case 0x0E: {
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Drive]);
                    sb.append(" ");

                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))
                            && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                        if (Integer2.parseInt(sEventLog.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) - PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        } else {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) + PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        }
                    } else {
                        sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16));
                    }

                    sb.append(" ");
                    // Bad-stripe count is two bytes at 6-9 printed high byte first. Example:
                    // "0201" prints as "0x0102".
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_ExistsBadstripe] + " : 0x");
                    sb.append(sEventLog.substring(8, 10));
                    sb.append(sEventLog.substring(6, 8));

                    sb.append(" ");
                    // The LBA follows at 10-17 with the same four-byte reversal used elsewhere.
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_InLBA] + " : 0x");
                    sb.append(sEventLog.substring(16, 18));
                    sb.append(sEventLog.substring(14, 16));
                    sb.append(sEventLog.substring(12, 14));
                    sb.append(sEventLog.substring(10, 12));

                    break;
                }
                case 0x0f: {
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Drive]);
                    sb.append(" ");

                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A24D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("A16D-PA")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808D")
                            || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608D"))
                            && PageDataDB.GetCtrlMode(PageDataDB.sSN) == 1 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN) == 1) {
                        if (Integer2.parseInt(sEventLog.substring(4, 6), 16) > PageDataDB.GetBayNumberR(PageDataDB.sSN)) {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) - PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        } else {
                            sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16) + PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        }
                    } else {
                        sb.append(Integer2.parseInt(sEventLog.substring(4, 6), 16));
                    }

                    sb.append(" ");
                    // Only "01" at 6-7 means healthy; every other value prints the unhealthy
                    // phrase.
                    if (sEventLog.substring(6, 8).equals("01")) {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_IsHealthy]);
                    } else {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_IsUnhealthy]);
                    }
                    break;
                }//end switch at 0x0F
                case 0x10: {
                    // Controller restart carries no further fields, so only the family byte is
                    // read.
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_ControllerRestarted]);
                    break;
                }
                case 0x11: {
                    // Indexes 1 to 8 (and 0) are reported as arrays; anything above 8 is a JBOD
                    // numbered from 1. Example: "0a" gives 10, printed as JBOD 2.
                    iP = Integer2.parseInt(sEventLog.substring(4, 6), 16);
                    if (iP <= 8) {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array]);
                        sb.append(" ");
                        sb.append(iP);
                        sb.append(" ");
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_RAIDFailed]);
                    } else {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_JBOD]);
                        sb.append(" ");
                        sb.append(iP - 8);
                        sb.append(" ");
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Failed2]);
                    }
                    break;
                }//end switch at 0x11
                case 0x12: {
                    // Characters 4-5 name the firmware part being updated; unknown codes print
                    // "??" and the status is still appended.
                    switch (Integer2.parseInt(sEventLog.substring(4, 6), 16)) {
                        case 0:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_SystemCode]);
                            break;
                        case 0x01:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_BootCode]);
                            break;
                        case 0x02:
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_BIOSEFI]);
                            break;
                        default:
                            sb.append("??");
                            break;
                    }

                    sb.append(" ");
                    // "01" means updating and "00" means completed; any other byte is a failure.
                    if (sEventLog.substring(6, 8).equals("01")) {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_Updating]);
                    } else if (sEventLog.substring(6, 8).equals("00")) {
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_UpdateCompleted]);
                    } else {
                        // A failed update also writes host status 1 for the serialNumber argument,
                        // so formatting this record changes PageDataDB state as a side effect.
                        PageDataDB.SetHostStatus(serialNumber, 1);
                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_UpdateFailed]);
                    }

                    // When bCareEvent is false and the status is anything but "01", a completion
                    // line is printed to standard output; this does not touch sb.
                    if (PageDataDB.bCareEvent == false) {
                        if (!sEventLog.substring(6, 8).equals("01")) {
                            System.out.println("Update fw finish!");
                        }
                    }

                    break;
                }
                case 0x13: {
                    // Model name comes from the serialNumber argument here, while several nested
                    // lookups below still use PageDataDB.sSN.
                    String strModelName = PageDataDB.GetModelName(serialNumber).trim();
                    // Characters 4-5 give the environment sub-type: 0 fan, 1 power supply, 2
                    // voltage, 3 temperature, 4 chassis, 5 battery initialisation, 6 battery
                    // temperature. Other values add only the space and status suffix below.
                    switch (Integer2.parseInt(sEventLog.substring(4, 6), 16)) {
                        case 0:

                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_FanModule]);
                            sb.append(" ");
                            // Fan position labels depend on the model group. A sensor index with
                            // no letter for that group falls back to its decimal value, so index 5
                            // prints "5" with no parentheses.
                            if (strModelName.equals("61000") || strModelName.equals("61010") || strModelName.equals("61110")) {
                                if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 2) {
                                    sb.append("(C)");
                                } else {
                                    sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                }
                            } else if (strModelName.equals("SA-4378S") || strModelName.equals("AS-110E")
                                    || strModelName.equals("Trusty RAID EX-R")
                                    || strModelName.equals("ERS8A2-PER2")
                                    || strModelName.equals("STARSAS8")
                                    || strModelName.equals("BE800-R")
                                    || strModelName.equals("ACS-62000")) {
                                if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                    sb.append("(R)");
                                } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 1) {
                                    sb.append("(L)");
                                } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 2) {
                                    sb.append("(C)");
                                } else {
                                    sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                }
                            } else if (strModelName.equals("SA-3378S") || strModelName.equals("AS-110E-T") || strModelName.equals("ERS8A2-PETT") || strModelName.equals("HDPro") || strModelName.equals("HDPro 2") || strModelName.equals("Trusty RAID EX-T") || strModelName.equals("DzStor Pro") || strModelName.equals("BE800-T")) {
                                if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                    sb.append("(T)");
                                } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 1) {
                                    sb.append("(B)");
                                } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 2) {
                                    sb.append("(C)");
                                } else {
                                    sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                }
                            } else if (strModelName.equals("A08S-PS")) {
                                if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                    sb.append("(1)");
                                } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 1) {
                                    sb.append("(2)");
                                } else {
                                    sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                }
                            } else if (strModelName.equals("HDOne")) {
                                if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                    sb.append("(T)");
                                } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 1) {
                                    sb.append("(B)");
                                } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 2) {
                                    sb.append("(C)");
                                } else {
                                    sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                }
                            } else if (strModelName.equals("A16S-PA") || strModelName.equals("A16D-PA")
                                    || strModelName.equals("A24S-PA") || strModelName.equals("A24D-PA")
                                    || strModelName.equals("SA-8808S") || strModelName.equals("SA-8808D")
                                    || strModelName.equals("SA-6608S") || strModelName.equals("SA-6608D")
                                    || strModelName.equals("SA-4508S")
                                    || strModelName.equals("HDPro24")
                                    || strModelName.equals("A12S-PA")) {
                                // For this model group the fan index is shown one-based in
                                // parentheses; "00" at 6-7 prints "(1)" and "03" prints "(4)".
                                sb.append("(" + (Integer2.parseInt(sEventLog.substring(6, 8), 16) + 1) + ")");
                            } else if (strModelName.equals("61020")) {
                                // For this model the label set depends on the backplane ID of
                                // PageDataDB.sSN. IDs 4 and 255 only label indexes 0 and 2, so
                                // index 1 prints "1".
                                switch (PageDataDB.GetBackPlanID(PageDataDB.sSN)) {
                                    case 4:
                                    case 255:
                                        if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 2) {
                                            sb.append("(C)");
                                        } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                            sb.append("(T)");
                                        } else {
                                            sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                        }
                                        break;
                                    case 20:
                                    case 36:
                                    case 52:
                                        if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                            sb.append("(A)");
                                        } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 1) {
                                            sb.append("(B)");
                                        } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 2) {
                                            sb.append("(C)");
                                        } else {
                                            sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                        }
                                        break;
                                    // IDs 13 and 254 are listed but share the default path, which
                                    // labels indexes 0, 1 and 2.
                                    case 13:
                                    case 254:
                                    default:
                                        if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                            sb.append("(T)");
                                        } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 1) {
                                            sb.append("(B)");
                                        } else if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 2) {
                                            sb.append("(C)");
                                        } else {
                                            sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                        }
                                        break;
                                }
                            } else {
                                sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                            }
                            break;
                        case 1:
                            sb.append(Langs.sLangs[idxLanguage][Langs.Main_PowerSupply]);
                            sb.append(" ");
                            // For these models power supply 0 is "(R)" and every other index is
                            // "(L)", so an index of 2 also prints "(L)".
                            if (strModelName.equals("SA-3378S") || strModelName.equals("ERS8A2-PETT") || strModelName.equals("Trusty RAID EX-T")
                                    || strModelName.equals("SA-4378S") || strModelName.equals("AS-110E-T")
                                    || strModelName.equals("AS-110E") || strModelName.equals("STARSAS8")
                                    || strModelName.equals("Trusty RAID EX-R") || strModelName.equals("ERS8A2-PER2") || strModelName.equals("DzStor Pro") || strModelName.equals("BE800-R") || strModelName.equals("BE800-T") || strModelName.equals("ACS-62000")) {
                                if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                    sb.append("(R)");
                                } else {
                                    sb.append("(L)");
                                }
                            } else if (strModelName.equals("HDPro") || strModelName.equals("HDPro 2")) {
                                // Backplane ID 13 leaves the supply without any position label. ID
                                // 14 and all other IDs use the same R/L rule, so the 14 test does
                                // not change the output.
                                if (PageDataDB.GetBackPlanID(serialNumber) == 13) {
                                    // no position label for this backplane
                                } else if (PageDataDB.GetBackPlanID(serialNumber) == 14) {
                                    if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                        sb.append("(R)");
                                    } else {
                                        sb.append("(L)");
                                    }
                                } else {
                                    if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                        sb.append("(R)");
                                    } else {
                                        sb.append("(L)");
                                    }
                                }
                            } else if (strModelName.equals("A08S-PS")) {
                                // Labels are only added when getsPags(serialNumber, 20, 2, 2)
                                // returns 2, and then only for indexes 0 and 1. Any other result,
                                // or a higher index, leaves the label empty.
                                switch (PageDataDB.getsPags(serialNumber, 20, 2, 2)) {
                                    case 2:
                                        switch (Integer2.parseInt(sEventLog.substring(6, 8), 16)) {
                                            case 0:
                                                sb.append("(L)");
                                                break;
                                            case 1:
                                                sb.append("(R)");
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else if (strModelName.equals("RAID Card")) {
                                // This model shows the supply index one-based, so "01" prints
                                // "(2)".
                                sb.append("(" + (Integer2.parseInt(sEventLog.substring(6, 8), 16) + 1) + ")");
                            } else if (strModelName.equals("61020")) {
                                // Label choice depends on GetBayNumber for PageDataDB.sSN: 0
                                // labels index 0 as "(T)", and 1 uses R/L. Any other bay number
                                // appends nothing.
                                switch (PageDataDB.GetBayNumber(PageDataDB.sSN)) {
                                    case 0:
                                        if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                            sb.append("(T)");
                                        } else {
                                            sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                                        }
                                        break;

                                    case 1:
                                        if (Integer2.parseInt(sEventLog.substring(6, 8), 16) == 0) {
                                            sb.append("(R)");
                                        } else {
                                            sb.append("(L)");
                                        }
                                        break;
                                }
                            } else if (strModelName.equals("A24S-PA") || strModelName.equals("A16S-PA") || strModelName.equals("SA-8808S") || strModelName.equals("SA-6608S")
                                    || strModelName.equals("A24D-PA") || strModelName.equals("A16D-PA") || strModelName.equals("SA-8808D") || strModelName.equals("SA-6608D")
                                    || strModelName.equals("SA-4508S")
                                    || strModelName.equals("HDPro24")
                                    || strModelName.equals("A12S-PA")) {
                                // Same one-based numbering as the fan labels for this model group;
                                // "01" prints "(2)".
                                sb.append("(" + Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16) + 1) + ")");
                            } else {
                                sb.append(Integer.toString(Integer2.parseInt(sEventLog.substring(6, 8), 16)));
                            }
                            break;

                        case 2: {
                            // Codes 00-02 cover the 3.3v, 5v and 12v rails of voltage monitor 1,
                            // and 03-05 the same rails of monitor 2. Any other code prints " ?? "
                            // with no monitor number.
                            if (sEventLog.substring(6, 8).equals("00")) {//3.3v
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Voltage] + " 1 ");
                                sb.append(" 3.3v ");
                            } else if (sEventLog.substring(6, 8).equals("01")) {//5v
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Voltage] + " 1 ");
                                sb.append(" 5v ");
                            } else if (sEventLog.substring(6, 8).equals("02")) {//12v
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Voltage] + " 1 ");
                                sb.append(" 12v ");
                            } else if (sEventLog.substring(6, 8).equals("03")) {//3.3v
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Voltage] + " 2 ");
                                sb.append(" 3.3v ");
                            } else if (sEventLog.substring(6, 8).equals("04")) {//5v
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Voltage] + " 2 ");
                                sb.append(" 5v ");
                            } else if (sEventLog.substring(6, 8).equals("05")) {//12v
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Voltage] + " 2 ");
                                sb.append(" 12v ");
                            } else {
                                sb.append(" ?? ");
                            }
                            break;
                        }//end switch at 0x13 . 2
                        case 3: {
                            // 00 and 01 are always CPU and SATA chip temperature, because they are
                            // tested before the model check below.
                            if (sEventLog.substring(6, 8).equals("00")) {
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_CPUTemperature]);
                            } else if (sEventLog.substring(6, 8).equals("01")) {
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_SataChipTemperature]);
                            } else if (strModelName.equals("RAID Card") && PageDataDB.IsHeatSink(serialNumber) == 1) {
                                if (sEventLog.substring(6, 8).equals("02")) {
                                    sb.append("Element (1) temperature");
                                } else if (sEventLog.substring(6, 8).equals("03")) {
                                    sb.append("Element (2) temperature");
                                } else if (sEventLog.substring(6, 8).equals("04")) {
                                    sb.append("Element (3) temperature");
                                } else {
                                    sb.append("Unknown temperature sensor ");
                                }

                            } else if (sEventLog.substring(6, 8).equals("02")) {
                                // Backplane IDs 20, 36 and 52 have two backplane sensors, so code
                                // 02 gets an " A" suffix and 03 gets " B"; other IDs print the
                                // plain phrase for both.
                                switch (PageDataDB.GetBackPlanID(PageDataDB.sSN)) {
                                    default:
                                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_BackplaneTemperature]);
                                        break;
                                    case 20:
                                    case 36:
                                    case 52:
                                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_BackplaneTemperature]);
                                        sb.append(" A");
                                        break;
                                }
                            } else if (sEventLog.substring(6, 8).equals("03")) {
                                switch (PageDataDB.GetBackPlanID(PageDataDB.sSN)) {
                                    default:
                                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_BackplaneTemperature]);
                                        break;
                                    case 20:
                                    case 36:
                                    case 52:
                                        sb.append(Langs.sLangs[idxLanguage][Langs.ep_BackplaneTemperature]);
                                        sb.append(" B");
                                        break;
                                }
                            } else {
                                sb.append("Unknown temperature sensor ");
                            }
                            break;

                        }//end switch at 0x13 . 3
                        case 4:
                            // In the heat-sink case the element index is shown one-based. Java
                            // evaluates index + 1 before joining ")", so "02" at 6-7 prints
                            // "Element (3)".
                            if (strModelName.equals("RAID Card") && PageDataDB.IsHeatSink(serialNumber) == 1) {
                                sb.append("Element (");
                                sb.append(Integer2.parseInt(sEventLog.substring(6, 8), 16) + 1 + ")");
                            } else if (sEventLog.substring(6, 8).equals("00")) {//chassis A
                                // Chassis codes 00-02 map to letters A-C; anything else prints "
                                // ?? " after the chassis phrase.
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Chassis] + " A ");
                            } else if (sEventLog.substring(6, 8).equals("01")) {//chassis B
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Chassis] + " B ");
                            } else if (sEventLog.substring(6, 8).equals("02")) {//chassis C
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Chassis] + " C ");
                            } else {
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Chassis] + " ?? ");
                            }
                            break;

                        case 5: {
                            // Battery initialisation carries no index or position field.
                            sb.append(Langs.sLangs[idxLanguage][Langs.Main_Battery] + " " + Langs.sLangs[idxLanguage][Langs.ep_Initialization]);
                            break;
                        }//end switch at 0x13 . 5
                        case 6:
                            // For this sub-type the label itself comes from the status byte at
                            // 8-9. Only 2 and 3 add a phrase, and the shared status suffix below
                            // then adds nothing for those values.
                            System.out.println("BBU STATUS " + Integer2.parseInt(sEventLog.substring(8, 10), 16) );
                            switch (Integer2.parseInt(sEventLog.substring(8, 10), 16)) {
                                case 2:
                                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_BatteryTemperature] + " "
                                    + Langs.sLangs[idxLanguage][Langs.ep_Temper1]);
                                    break;
                                case 3:
                                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_BatteryTemperature] + " "
                                    + Langs.sLangs[idxLanguage][Langs.ep_Temper2]);
                                    break;
                                default:
                                    break;
                            }

                            break;

                        default:
                            break;
                    }
                    // Status suffix common to every sub-type, read from characters 8-9 after one
                    // separating space.
                    sb.append(" ");
                    // Temperature records use four status values (failed, normal and two
                    // temperature levels); every other sub-type only distinguishes "00" and "01".
                    if (Integer2.parseInt(sEventLog.substring(4, 6), 16) == 3) {//temper
                        switch (Integer2.parseInt(sEventLog.substring(8, 10), 16)) {
                            case 0:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Failed3]);
                                break;
                            case 1:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Normal]);
                                break;
                            case 2:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Temper1]);
                                break;
                            case 3:
                                sb.append(Langs.sLangs[idxLanguage][Langs.ep_Temper2]);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Values other than "00" and "01" append nothing, so the sentence ends
                        // with the trailing space.
                        if (sEventLog.substring(8, 10).equals("00")) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Failed3]);
                        } else if (sEventLog.substring(8, 10).equals("01")) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Normal]);
                        }
                    }
                    break;
                }

                case 0x14: {
                    // This family reads its kind from the second byte (characters 2-3) rather than
                    // 4-5. Only kind 1 produces a LUN change sentence; any other kind returns "".
                    switch (Integer2.parseInt(sEventLog.substring(2, 4), 16)) {
                        case 1:
                            sb.append(Langs.sLangs[idxLanguage][Langs.frmLM_LUN] + " "
                                    + Integer2.parseInt(sEventLog.substring(4, 6), 16)
                                    + " " + Langs.sLangs[idxLanguage][Langs.frmLM_Change] + ".");
                            break;
                    }
                    break;
                }

                case 0x15: {
                    // Degraded-array record: the array number at 4-5 is printed in decimal between
                    // the two phrases.
                    sb.append(Langs.sLangs[idxLanguage][Langs.ep_Array1] + " "
                            + Integer2.parseInt(sEventLog.substring(4, 6), 16)
                            + " " + Langs.sLangs[idxLanguage][Langs.ep_Degraded]);
                    break;
                }
                case 0x16: {
                    // Indexes up to 8 are arrays; higher values are JBODs shown as index minus 8,
                    // so "09" becomes JBOD 1.
                    if (Integer2.parseInt(sEventLog.substring(4, 6), 16) <= 8) {
                        // When iLangsType is 1, the sentence ends after the number with a period;
                        // otherwise a second phrase (ep_DeleteArray2 or ep_DeleteJBOD2) completes
                        // it.
                        if (PageDataDB.iLangsType == 1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_DeleteArray1] + " " + Integer2.parseInt(sEventLog.substring(4, 6), 16));
                            sb.append(".");
                        } else {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_DeleteArray1] + " " + Integer2.parseInt(sEventLog.substring(4, 6), 16)
                                    + " " + Langs.sLangs[idxLanguage][Langs.ep_DeleteArray2]);
                        }
                    } else {
                        if (PageDataDB.iLangsType == 1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_DeleteJBOD1] + " "
                                    + (Integer2.parseInt(sEventLog.substring(4, 6), 16) - 8));
                            sb.append(".");
                        } else {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_DeleteJBOD1] + " "
                                    + (Integer2.parseInt(sEventLog.substring(4, 6), 16) - 8)
                                    + " " + Langs.sLangs[idxLanguage][Langs.ep_DeleteJBOD2]);
                        }
                    }
                    break;
                }

                case 0x17: {
                    // Same array/JBOD split and language-type handling as the delete branch, with
                    // ep_Creative closing the sentence in the second form.
                    if (Integer2.parseInt(sEventLog.substring(4, 6), 16) <= 8) {
                        if (PageDataDB.iLangsType == 1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_CreateArray1] + " "
                                    + Integer2.parseInt(sEventLog.substring(4, 6), 16));
                            sb.append(".");
                        } else {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_CreateArray1] + " "
                                    + Integer2.parseInt(sEventLog.substring(4, 6), 16) + " ");
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Creative] + ".");
                        }
                    } else {
                        if (PageDataDB.iLangsType == 1) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_CreateJBOD1] + " "
                                    + (Integer2.parseInt(sEventLog.substring(4, 6), 16) - 8));
                            sb.append(".");
                        } else {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_CreateJBOD1] + " "
                                    + (Integer2.parseInt(sEventLog.substring(4, 6), 16) - 8) + " ");
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_Creative] + ".");
                        }
                    }
                    break;
                }

                case 0x31: {
                    // Mirror flag at 26-27 is read with Integer.valueOf radix 16, so non-hex text
                    // throws NumberFormatException. A record shorter than 28 characters throws
                    // before any text is built.
                    Integer mirfg = Integer.valueOf(sEventLog.substring(26, 28), 16);

                    // The mirror number at 4-5 is printed in decimal, e.g. "0c" becomes "Mirror
                    // No.12 ".
                    sb.append("Mirror No." + Integer.valueOf(sEventLog.substring(4, 6), 16).toString() + " ");

                    // The flag is unboxed for the switch. Unlisted flags leave only the "Mirror
                    // No.n " prefix, with its trailing space.
                    switch (mirfg) {
                        case 1:
                            sb.append("source mirror checked");
                            break;
                        case 2:
                            sb.append("target mirror checked");
                            break;
                        case 3:
                            sb.append("source slice not here");
                            break;
                        case 4:
                            sb.append("target mirror not here");
                            break;
                        case 0x11:
                            sb.append("source mirror down");
                            break;
                        case 0x12:
                            sb.append("target mirror down");
                            break;
                        case 0x13:
                            sb.append("source slice not here");
                            break;
                        case 0x14:
                            sb.append("target slice not here");
                            break;
                        case 0x21:
                            sb.append("source splite ok");
                            break;
                        case 0x22:
                            sb.append("target splite ok");
                            break;
                        case 0x23:
                            sb.append("source slice not here");
                            break;
                        case 0x24:
                            sb.append("target slice not here");
                            break;
                        case 0x31:
                            sb.append("update sync.");
                            break;
                        case 0x41:
                            sb.append("mirror fail");
                            break;

                    }

                    break;
                }
                default:
                    // Records whose first eight characters are exactly "aabbccdd" (lower case
                    // only) are a mirror notification; the family byte 0xaa has no case of its
                    // own, so this is the only way it gets text.
                    if (sEventLog.substring(0, 8).equals("aabbccdd")) {
                        sb.append("Mirror Event : " + Langs.sLangs[idxLanguage][Langs.ep_EventNotificationonOn]);
                    } else {
                        // Unknown families are shown with the full raw record only when the first
                        // two characters of PageDataDB.sVer are "GC". An sVer shorter than two
                        // characters throws and is caught, giving "".
                        if (PageDataDB.sVer.substring(0, 2).equals("GC")) {
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_UndefinedEvent] + " : ");
                            sb.append(sEventLog);
                        } else {
                            // undefined events are hidden outside "GC" versions
                            sb.append(Langs.sLangs[idxLanguage][Langs.ep_UndefinedEvent] + " : ");
                            // The phrase just appended is wiped, so for other versions the method
                            // returns an empty string for unknown events.
                            sb.delete(0, sb.length());
                            sb.append("");
                        }
                    }
                    break;
            }//end switch at first char
        } catch (NumberFormatException e) {
            // Parsing errors, such as Integer.valueOf meeting non-hex text in the 0x31 branch, are
            // printed and mapped to "", never to partial text.
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            // Catches everything else, including StringIndexOutOfBoundsException from a record too
            // short for its branch and NullPointerException from a null record or a null model
            // name. Any text built before the failure is dropped.
            e.printStackTrace();
            return "";
        }

        // Reached only when no exception was thrown. The result can still be empty, as with the
        // hidden unknown-event path or a 0x14 record of another kind.
        return sb.toString();
    }
}
