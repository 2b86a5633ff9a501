/*
 * Each run of this TimerTask calls Polling on the CtrlPage given at construction.
 */
package velrifen;

import java.util.TimerTask;

/**
 * CtrlPage's periodic in-band poll.
 */
class PollingPageTimer extends TimerTask
{
	private CtrlPage ctrlPage;

	public PollingPageTimer(CtrlPage ctrlPage){
		this.ctrlPage = ctrlPage;
	}

	public void run(){
		ctrlPage.Polling();
	}
}
