/*
 * Handles a tap once the press bounce ends. On a time level's first tap it starts the clock; it
 * then flood-fills from the tapped cell across same-kind neighbours into selectedKeys. Two or more
 * cells start the clear chain through handleTileClick and queue a move decrement; a lone cell is
 * dropped with a miss sound and the board reopens.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import game.PopStarGame;
import app.ui.LevelLoader;
import com.badlogic.gdx.math.Interpolation;

class TileSelectAction implements Runnable {

    final TileListener listener;

    TileSelectAction(TileListener tileListener) {
        this.listener = tileListener;
    }

    @Override
    public void run() {
        // The countdown runs as an action on counterLabel: timeLimit repeats of a 1 s delay
        // followed by a TimerTick. Pausing therefore freezes it and showResult's clearActions ends
        // it.
        if(!listener.screen.timeStarted && listener.screen.isTimeLevel(PopStarGame.currentLevel)){
            listener.screen.timeStarted = true;
            BoardScreen.timeLeft = LevelLoader.timeLimit;
            System.out.println(" starting time mode touch " + BoardScreen.timeLeft + "  " + LevelLoader.timeLimit);

            listener.screen.counterLabel.addAction(Actions.repeat(LevelLoader.timeLimit, Actions.sequence(
                    Actions.delay(1f),
                    Actions.run(new TimerTick(this)))));
        }


        int selectedType;
        System.out.println("image name " + listener.tile.getName());
        // selectedKeys is empty before this, because refills and misses clear it, so index 0 is
        // the tapped cell and fixes the kind to match.
        listener.screen.selectedKeys.add(listener.tile.getName());
        int anchor = Integer.parseInt(listener.screen.selectedKeys.get(0));
        selectedType = BoardScreen.board[anchor / 10][anchor % 10];
        // Same breadth-first fill as updateMatches: the loop bound grows as neighbours are
        // appended, so the loop ends when the group is complete.
        for (int i = 0; i < listener.screen.selectedKeys.size(); i++) {
            anchor = Integer.parseInt(listener.screen.selectedKeys.get(i));
            // 1) right
            if ((anchor % 10) + 1 < BoardScreen.cols) {
                if (BoardScreen.board[anchor / 10][(anchor % 10) + 1] == selectedType &&
                        !listener.screen.selectedKeys.contains("" + (anchor / 10) + ((anchor % 10) + 1))) {
                    listener.screen.selectedKeys.add("" + (anchor / 10) + ((anchor % 10) + 1));
                }
            }
            // 2)left

            if ((anchor % 10) - 1 >= 0) {
                if (BoardScreen.board[anchor / 10][(anchor % 10) - 1] == selectedType &&
                        !listener.screen.selectedKeys.contains("" + (anchor / 10) + ((anchor % 10) - 1))) {
                    listener.screen.selectedKeys.add("" + (anchor / 10) + ((anchor % 10) - 1));
                }
            }
            // 3) down

            if ((anchor / 10) + 1 < BoardScreen.rows) {
                if (BoardScreen.board[(anchor / 10) + 1][(anchor % 10)] == selectedType &&
                        !listener.screen.selectedKeys.contains("" + ((anchor / 10) + 1) + ((anchor % 10)))) {
                    listener.screen.selectedKeys.add("" + ((anchor / 10) + 1) + ((anchor % 10)));
                }
            }
            // 4) up
            if ((anchor / 10) - 1 >= 0) {
                if (BoardScreen.board[(anchor / 10) - 1][(anchor % 10)] == selectedType &&
                        !listener.screen.selectedKeys.contains("" + ((anchor / 10) - 1) + ((anchor % 10)))) {
                    listener.screen.selectedKeys.add("" + ((anchor / 10) - 1) + ((anchor % 10)));
                }
            }
        }
        System.out.println("total size of alcurrent " + listener.screen.selectedKeys);
        // A single cell is not a group, so it takes no move and scores nothing.
        if (listener.screen.selectedKeys.size() > 1) {
            if (!PopStarGame.soundMuted)
                PopStarGame.popSound.play();
           // Tiles are gathered key by key, so selectedTiles follows the fill order and clearing
           // starts at the tapped tile. Group children (tileLayer) and unnamed children are
           // skipped.
           int limit = listener.screen.boardGroup.getChildren().size;
            for (int i = 0; i < listener.screen.selectedKeys.size(); i++) {
                for (int j = 0; j < limit; j++) {
                    if(listener.screen.boardGroup.getChildren().get(j) instanceof Group)
                        continue;
                   if(listener.screen.boardGroup.getChildren().get(j).getName()==null)
                        continue;
                    Actor node = listener.screen.boardGroup.getChildren().get(j);
                    if (node.getName().equals(listener.screen.selectedKeys.get(i))) {
                        listener.screen.selectedTiles.add(node);
                    }
                }
            }
            // chainIndex is 0 here, so this clears the tapped tile, and handleTileClick goes on to
            // the rest.
            listener.screen.handleTileClick(listener.screen.selectedTiles.get(listener.screen.chainIndex));
            // A move is taken only while moves is positive, and it lands at the low point of the
            // counter's 0.5 s fade-out.
            if (BoardScreen.moves > 0 && listener.screen.counterLabel != null) {
                listener.screen.counterLabel.addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.swing), Actions.run(new MovesDecrement(this)),
                        Actions.fadeIn(0.5f, Interpolation.swing)));
            }
        } else {
            listener.screen.selectedKeys.clear();
            listener.screen.selectedTiles.clear();
            if (!PopStarGame.soundMuted)
                PopStarGame.missSound.play();
            // Reopened here because no refill will follow to do it.
            listener.screen.boardGroup.setTouchable(Touchable.enabled);
        }


    }
}
