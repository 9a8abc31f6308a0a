/*
 * A Runnable that removes a used TimedItem from the HUD's item slots, lays out the remaining items
 * again, and then switches on the player ability that matches the item's kind. A kind with no case
 * is only removed.
 */
package com.quametor.game.bombthats;

class ItemUseTask implements Runnable {
    final HudScene hudScene;
    private final TimedItem item;

    ItemUseTask(HudScene hudScene, TimedItem item) {
        this.hudScene = hudScene;
        this.item = item;
    }

    @Override
    public void run() {
        // Removal comes before layoutItems() so that the layout no longer includes the used item.
        hudScene.itemSlots.c(item);
        // Show the remaining items
        hudScene.layoutItems();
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
