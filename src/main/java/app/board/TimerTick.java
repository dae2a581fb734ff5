/*
 * One second of the time-level clock, scheduled by TileSelectAction. It decrements the static
 * timeLeft, shows it, and at zero or below asks checkLevelEnd to decide the level.
 */
package app.board;

class TimerTick implements Runnable {

    final TileSelectAction action;

    TimerTick(TileSelectAction tileSelectAction) {
        this.action = tileSelectAction;
    }

    @Override
    public void run() {
        BoardScreen.timeLeft--;
        action.listener.screen.counterLabel.setText("" + BoardScreen.timeLeft);
        if (BoardScreen.timeLeft <= 0) {
            action.listener.screen.checkLevelEnd();

        }
    }
}
