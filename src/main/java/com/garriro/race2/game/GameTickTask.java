/*
 * Runs one tick of the game's engine each time it is executed.
 */
package com.garriro.race2.game;

class GameTickTask implements Runnable {
    final Game game;

    GameTickTask(Game game) {
        this.game = game;
    }

    @Override
    public void run() {
        this.game.engine.tick();
    }
}
