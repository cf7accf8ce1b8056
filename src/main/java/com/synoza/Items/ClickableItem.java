/*
 * Sprite item that acts as a button. A press inside its bounds arms it and fires the optional down
 * listener, dragging out disarms it and fires the optional up listener, and releasing while still
 * armed fires the click callback. Each callback receives param, which is -1 unless set through the
 * three-argument constructor.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ClickableItem extends ScalableItem implements IClickable {
	ItemCallback clickCallback;
	ItemCallback downCallback;
	ItemCallback upCallback;
	
	int param = -1;
	protected boolean clicked = false;
	protected boolean enabled = true;
	
	public ClickableItem(Sprite sprite, ItemCallback clickCallback) {
		super(sprite);
		this.clickCallback = clickCallback;
	}
	
	public void SetListeners(ItemCallback onDown, ItemCallback onUp){
		this.downCallback = onDown;
		this.upCallback = onUp;
	}
	
	public ClickableItem(int param, Sprite sprite, ItemCallback clickCallback) {
		this(sprite, clickCallback);
		this.param = param;
	}	
	
	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y){
		// Pressed items are drawn slightly shifted
		if (clicked)
			super.Draw(spriteBatch, x + 1, y - 1);
		else
			super.Draw(spriteBatch, x, y);
	}
		
	/**
	 * Hit test against the absolute position and the sprite size, with edges included; an item
	 * without a sprite is never hit.
	 */
	private boolean InRect(float X, float Y)
	{
		double mX = GetAbsoluteX();
		double mY = GetAbsoluteY();
			
		return sprite != null ? X >= mX && Y >= mY && X <= mX + sprite.getWidth() && Y <= mY + sprite.getHeight() : false;
	}
	
	public void Enable(){
		this.enabled = true;
	}
	
	public void Disable(){
		this.enabled = false;
	}
	
	@Override
	public void ProcessDown(float X, float Y) {
		if (InRect(X, Y) && enabled && visible){
			clicked = true;		
			if (downCallback != null)
				downCallback.Event(param);
		}		
	}
	
	@Override
	public void ProcessMove(float X, float Y) {
		// Leaving the bounds while pressed cancels the press, so the later ProcessUp fires no
		// click.
		if (clicked && !InRect(X, Y) && enabled && visible){
			clicked = false;
			if (upCallback != null)
				upCallback.Event(param);
		}
		
	}	

	@Override
	public void ProcessUp() {
		// Only the armed flag is checked here, so the release position does not matter.
		if (clicked){
			clicked = false;
			if (clickCallback != null){
				clickCallback.Event(param);	
			}
		}		
	}
}
