/*
 * Implements libGDX's application lifecycle. create loads the resources and builds a sprite batch,
 * the Game and an input processor. resize sets a camera of the base size in either orientation and
 * tells every scene. render advances the shown scene by the frame delta and then draws it. The
 * services given to the constructor go into static fields, so scenes reach them without being
 * handed them. Touches pass through the same camera as drawing, so scenes always get base
 * coordinates with y up.
 */
package com.synoza;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.ResidentResources;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.ILoader;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

/**
 * The game: it loads the resources, builds the scenes under root, and turns frames and touches
 * into updates, drawing and clicks in base coordinates.
 */
public class FruitCoctail implements ApplicationListener {

	public static class Size {
		public final int w;
		public final int h;

		public Size(int w, int h) {
			this.w = w;
			this.h = h;
		}
	}

	/**
	 * The landscape layout's size; the portrait layout is BASE_SCREEN.h wide and BASE_SCREEN.w
	 * high.
	 */
	public static final Size BASE_SCREEN = new Size(480, 320);
	/**
	 * The size the art is made for.
	 */
	public static final Size RES_SIZE = new Size(960, 640);

	/**
	 * root is set in create. Game's constructor reads preferences, so this class's constructor
	 * must run before create.
	 */
	public static Game root;
	public static IPreferences preferences;
	public static IDialogs dialogs;
	public static IMarket market;
	public static IDailyBonus dailyBonus;

	private ILoader loader;
	private ResourceManager resources;
	private SpriteBatch batch;
	private OrthographicCamera camera = new OrthographicCamera();
	private Vector3 touch = new Vector3();

	public FruitCoctail(IPreferences preferences, IDialogs dialogs, ILoader loader,
			IDailyBonus dailyBonus, IMarket market) {
		// The services are static so the scenes built later in create can read them. A second
		// instance would overwrite the first one's services.
		FruitCoctail.preferences = preferences;
		FruitCoctail.dialogs = dialogs;
		FruitCoctail.dailyBonus = dailyBonus;
		FruitCoctail.market = market;
		this.loader = loader;
	}

	public void create() {
		resources = new ResidentResources(BASE_SCREEN.w, BASE_SCREEN.h, RES_SIZE.w, RES_SIZE.h);
		// A non-null loader takes over loading. Otherwise the resources load right here, before
		// any scene is built from them.
		if (loader != null)
			loader.Load();
		else
			resources.Load();
		batch = new SpriteBatch();
		// Game is built after loading, because its scenes are given these resources, and scenes
		// such as the help pages take sprites in their constructors.
		root = new Game(resources);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// Unprojecting maps a pixel with y down into camera space. On an 800x480 landscape
				// screen, pixel (400, 240) becomes (240, 160).
				camera.unproject(touch.set(screenX, screenY, 0));
				root.ProcessDown(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				camera.unproject(touch.set(screenX, screenY, 0));
				root.ProcessMove(touch.x, touch.y);
				return true;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				// A release passes no position to the scenes; only downs and drags carry
				// coordinates.
				root.ProcessUp();
				return true;
			}
		});
	}

	public void resize(int width, int height) {
		if (height > width) {
			// Portrait swaps the base sizes to 320 wide by 480 high. Every scene is told, not only
			// the shown one.
			camera.setToOrtho(false, BASE_SCREEN.h, BASE_SCREEN.w);
			root.SetPortrait();
		} else {
			camera.setToOrtho(false, BASE_SCREEN.w, BASE_SCREEN.h);
			root.SetLandscape();
		}
	}

	public void render() {
		// Updating comes before clearing and drawing, so each frame shows the state after this
		// delta.
		root.Update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.Draw(batch);
		batch.end();
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
		batch.dispose();
	}
}
