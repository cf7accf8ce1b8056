/*
 * Central cache of textures, fonts and sounds loaded from internal files. Atlases load in two
 * steps: LoadPack reads each pack's description under graphics/<pack>/, and PostProcess then
 * builds a TextureAtlas for every loaded pack, so sprite lookups return null until PostProcess has
 * run. Every sprite handed out is scaled by the width and height ratios given to the constructor.
 * The lookups without a pack argument use PACK_ALL.
 */
package com.synoza.Items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.synoza.Resources.AnimationRes;

import java.util.Enumeration;
import java.util.Hashtable;

public class ResourceManager {		
	public static final String PACK_ALL = "all-960";
		
	private Hashtable<String, TextureAtlasData> data = new Hashtable<String, TextureAtlasData>();
	private Hashtable<String, TextureAtlas> packs = new Hashtable<String, TextureAtlas>();
	private Hashtable<String, BitmapFont> fonts = new Hashtable<String, BitmapFont>();
	private Hashtable<String, Sound> sounds = new Hashtable<String, Sound>();	
       	
	/**
	 * Starts off: PlaySound stays silent until this is set, while StopSound works regardless.
	 */
	public boolean soundOn = false;
	
	/**
	 * Per-axis scale applied to every sprite by Resize; for example, a 100x50 region with both
	 * ratios at 0.5 comes back as 50x25.
	 */
	private float ratioW;
	private float ratioH;
	
	public ResourceManager(float ratioW, float ratioH)
	{
		this.ratioW = ratioW;
		this.ratioH = ratioH;
	}	
	
	protected void LoadPack(String packName)
	{
		TextureAtlasData data = new TextureAtlasData(Gdx.files.internal("graphics/" + packName + "/pack"), 
				Gdx.files.internal("graphics/" + packName + "/"), false);
		
		this.data.put(packName, data);
	}
	
	public void PostProcess()
	{
		Enumeration<String> e = data.keys();
		
		while(e.hasMoreElements())
		{
			String packName = e.nextElement();
			this.packs.put(packName, new TextureAtlas(data.get(packName)));	
		}
	}
	
	protected void LoadFont(String fontName)
	{
		BitmapFont font = new BitmapFont(Gdx.files.internal("graphics/fonts/" + fontName + ".fnt"), false);
		// Every font is cached at half scale.
		font.getData().setScale(0.5f);
		fonts.put(fontName, font);
	}
	
	protected void LoadSound(String soundName)
	{
		// Sounds are stored under the bare name, and the file read is audio/<name>.mp3.
		sounds.put(soundName, Gdx.audio.newSound(Gdx.files.internal("audio/" + soundName + ".mp3")));
	}
	
	protected void LoadSounds(String[] sounds)
	{
		for (String soundName : sounds){
			LoadSound(soundName);
		}
	}
	
	public void PlaySound(String soundName)
	{
		Sound sound = sounds.get(soundName);
		
		if (sound != null && soundOn){
			sound.play();
		}		
	}
	
	public void StopSound(String soundName)
	{
		Sound sound = sounds.get(soundName);		
		if (sound != null){
			sound.stop();			
		}		
	}
	
	private Sprite Resize(Sprite sprite)
	{
		sprite.setSize(sprite.getWidth() * ratioW, sprite.getHeight() * ratioH);
			
		return sprite;
	}
	
	public Sprite GetSprite(String spriteName){
		return GetSprite(PACK_ALL, spriteName);
	}
	
	public Sprite GetSprite(String spriteName, int frame)
	{
		return GetSprite(PACK_ALL, spriteName, frame);
	}
	
	public BitmapFont GetFont(String fontName)
	{
		return fonts.get(fontName);
	}
	
	public Sprite GetSprite(String packName, String spriteName)
	{
		Sprite s = null;
		try {	
			TextureAtlas atlas = packs.get(packName);
			// createSprite returns a new Sprite on each call, so each returned sprite is resized
			// once. For a missing region it returns null, Resize then throws, and the exception is
			// logged and null is returned.
			s = atlas == null ? null : Resize(atlas.createSprite(spriteName));
		}
		catch (Exception ex){
			Gdx.app.log("LOADING", "Can't create sprite " + packName + ": " + spriteName + " - " + ex.getMessage());
		}
		
		return s;
	}
	
	public Sprite GetSprite(String packName, String spriteName, int frame)
	{		
		Sprite s = null;
		try {			
			TextureAtlas atlas = packs.get(packName);
			s = atlas == null ? null : Resize(atlas.createSprite(spriteName, frame));
		}
		catch (Exception ex){
			Gdx.app.log("LOADING", "Can't create sprite " + packName + ": " + spriteName + ":" + frame + " - " + ex.getMessage());
		}
		
		return s;		
	}
	
	public void Load(){		
		
	}	
	
	public Sprite[] GetAnimation(AnimationRes animation)
	{
		return this.GetAnimation(PACK_ALL, animation);
	}
	
	public Sprite[] GetAnimation(String packName, AnimationRes animation)
	{
		// One entry per listed frame: for example, frames {0, 1, 2} give the unindexed sprite,
		// then indexed frames 1 and 2. Any lookup that fails leaves a null entry.
		Sprite[] frames = new Sprite[animation.frames.length];
		
		// Frame index 0 means the sprite without an index
		for (int i = 0; i < animation.frames.length; i++)
		{
			if (animation.frames[i] == 0){
				frames[i] = GetSprite(packName, animation.spriteName);
			}
			else{
				frames[i] = GetSprite(packName, animation.spriteName, animation.frames[i]);
			}			
		}		
		
		return frames;	
	}
}
