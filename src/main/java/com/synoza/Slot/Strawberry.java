/*
 * Strawberry is a mascot animation that switches between four sprite sequences, each with its own
 * frame rate. Blink and Roll hand over to each other through end callbacks, so once started they
 * cycle without further calls. Win returns to Blink when it ends. Look clears the end callback, so
 * nothing follows it.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class Strawberry extends Animation {
	private Sprite[] blink;
	private Sprite[] roll;
	private Sprite[] win;
	private Sprite[] look;

	public Strawberry(ResourceManager resources) {
		super(null);
		
		this.blink = resources.GetAnimation(Animations.STRAWBERRY_BLINK);
		this.roll = resources.GetAnimation(Animations.STRAWBERRY_ROLL);
		this.win = resources.GetAnimation(Animations.STRAWBERRY_WIN);
		this.look = resources.GetAnimation(Animations.STRAWBERRY_LOOK);
		
		// Starts the blink and roll loop as soon as the mascot is built.
		Blink();
	}
	
	public void Blink() {
		this.SetFPS(10);
		this.SetNewAnimation(blink);
		this.SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long param) {
				Roll();
			}
		});
	}
	
	public void Roll() {
		this.SetFPS(7);
		this.SetNewAnimation(roll);
		this.SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long param) {
				Blink();
			}
		});
	}
	
	public void Win() {
		this.SetFPS(5);
		this.SetNewAnimation(win);
		this.SetEndCallback(true, new ItemCallback() {
			@Override
			public void Event(long param) {
				Blink();
			}
		});
	}
	
	public void Look() {
		this.SetFPS(7);
		this.SetNewAnimation(look);
		this.SetEndCallback(false, null);
	}
}
