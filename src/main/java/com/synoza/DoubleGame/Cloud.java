/*
 * Shows the win or the loss sprite, then hides it after SHOW_TIME milliseconds counted by a
 * PauseItem and calls the caller's callback with 0. The pause is advanced only through Update.
 * Stop restarts the pause with zero time and no callback, and hides the cloud.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

/**
 * The cloud that tells a win or a loss for a moment after a pick.
 */
public class Cloud extends StaticItem {
	/**
	 * This is in milliseconds and is handed to PauseItem.Pause.
	 */
	private static final long SHOW_TIME = 1500;
	private Sprite winSprite;
	private Sprite lossSprite;
	private PauseItem pause = new PauseItem();

	public Cloud(ResourceManager resources) {
		// The cloud starts with no sprite and hidden, until ShowWin or ShowLoss sets one.
		super(null);
		winSprite = resources.GetSprite("cloud-win");
		lossSprite = resources.GetSprite("cloud-loss");
		visible = false;
	}

	public void ShowWin(ItemCallback callback) {
		Show(winSprite, callback);
	}

	public void ShowLoss(ItemCallback callback) {
		Show(lossSprite, callback);
	}

	private void Show(Sprite sprite, final ItemCallback callback) {
		SetSprite(sprite);
		visible = true;
		pause.Pause(SHOW_TIME, new ItemCallback() {
			@Override
			public void Event(long param) {
				// The cloud is hidden before the callback runs, so the callback sees it already
				// hidden.
				visible = false;
				callback.Event(0);
			}
		});
	}

	public void Stop() {
		pause.Pause(0, null);
		visible = false;
	}

	@Override
	public void Update(float delta) {
		pause.Update(delta);
	}
}
