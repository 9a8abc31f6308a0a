package com.quametor.game.bombthats;

class ItemUseTask implements Runnable {
    final GameScene gameScene;
    private final TimedItem item;

    ItemUseTask(GameScene gameScene, TimedItem item) {
        this.gameScene = gameScene;
        this.item = item;
    }

    @Override
    public void run() {
        gameScene.itemSlots.c(item);
        // Show the remaining items
        gameScene.layoutItems();
        // Activate the used item on the player
        switch (item.kind) {
            case BAT:
                GameWorld.player.activateBat();
                break;
            case BANDAGE:
                GameWorld.player.activateBandage();
                break;
            case GLASSES3D:
                GameWorld.player.activateGlasses3D();
                break;
            case WINGS:
                GameWorld.player.activateWings();
                break;
            case LATERN:
                GameWorld.player.activateLatern();
                break;
            default:
                break;
        }
    }
}
