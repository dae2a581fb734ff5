/*
 * Runnable that TileSelectAction queues at the low point of the move counter's fade. On score,
 * target, fruit, berry and chocolate levels it takes one move from the static BoardScreen.moves
 * and shows the new value.
 */
package app.board;

import game.PopStarGame;

class MovesDecrement implements Runnable {

    final TileSelectAction action;

    MovesDecrement(TileSelectAction tileSelectAction) {
        this.action = tileSelectAction;
    }

    @Override
    public void run() {
        if (action.listener.screen.isScoreLevel(PopStarGame.currentLevel) ||
                action.listener.screen.isTargetLevel(PopStarGame.currentLevel) || action.listener.screen.isFruitLevel(PopStarGame.currentLevel)
                || action.listener.screen.isBerryLevel(PopStarGame.currentLevel) || action.listener.screen.isChocolateLevel(PopStarGame.currentLevel)) {
            BoardScreen.moves--;
            action.listener.screen.counterLabel.setText("" + BoardScreen.moves);
        }
    }
}
