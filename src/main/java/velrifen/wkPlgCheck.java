/*
 * Timer task that calls the progress dialog's IssusCmd on every tick.
 */
package velrifen;

import java.util.TimerTask;

class wkPlgCheck extends TimerTask {
    private dlgProgressCheck dlgTmpPrgCheck;

    public wkPlgCheck(dlgProgressCheck dlgPrgCheckMain){
      this.dlgTmpPrgCheck = dlgPrgCheckMain;
    }

    public void run() {
      dlgTmpPrgCheck.IssusCmd();
    }
}
