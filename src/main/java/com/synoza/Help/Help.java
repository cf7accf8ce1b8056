/*
 * Multi-page help screen: a container holds a background, a close button, two arrow buttons and a
 * "current / total" label, plus an ordered list of page containers. Only the page at currentPage
 * is drawn. The arrows move that index with wrap-around and refresh the label, and the close
 * button returns control to the application root. Each page is drawn at the container's own
 * position after the container's items, so page content sits on top of the background.
 */
package com.synoza.Help;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.FruitCoctail;
import com.synoza.Help.Pages.Page_01;
import com.synoza.Help.Pages.Page_02;
import com.synoza.Help.Pages.Page_03;
import com.synoza.Help.Pages.Page_04;
import com.synoza.Help.Pages.Page_05;
import com.synoza.Help.Pages.Page_06;
import com.synoza.Help.Pages.Page_07;
import com.synoza.Help.Pages.Page_08;
import com.synoza.Help.Pages.Page_09;
import com.synoza.Help.Pages.Page_10;
import com.synoza.Help.Pages.Page_11;
import com.synoza.Help.Pages.Page_12;
import com.synoza.Help.Pages.Page_13;
import com.synoza.Help.Pages.Page_14;
import com.synoza.Help.Pages.Page_15;
import com.synoza.Help.Pages.Page_16;
import com.synoza.Help.Pages.Page_17;
import com.synoza.Help.Pages.Page_18;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

import java.util.ArrayList;

public class Help extends ItemsContainer{
	/**
	 * Pages in display order, indexed by currentPage. The label counts from 1, so index 0 shows as
	 * "1 / 18".
	 */
	private ArrayList<ItemsContainer> pages = new ArrayList<ItemsContainer>();
	private int currentPage = 0;
	private StaticItem background;
	private TextItem pageInfo;
	private ClickableItem closeButton;
	private ClickableItem leftArrow;
	private ClickableItem rightArrow;
	
	public Help(ResourceManager resources)
	{
		this.background = new StaticItem(resources.GetSprite("help-background"));
		this.pageInfo = new TextItem(resources, "f");
		this.pageInfo.SetScale(0.5f);
		this.pageInfo.SetAlign(Align.CENTER);
		
		this.closeButton = new ClickableItem(resources.GetSprite("help-close-button"), new ItemCallback() {
			@Override
			public void Event(long param) {
				CloseHelp();
			}
		});	
		
		this.leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback() {
			@Override
			public void Event(long param) {
				PrevPage();
			}
		});	
		
		this.rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback() {
			@Override
			public void Event(long param) {
				NextPage();
			}
		});	
		
		AddItem(background);
		AddItem(closeButton);
		AddItem(leftArrow);
		AddItem(rightArrow);
		AddItem(pageInfo);
		pageInfo.x = 130;
		pageInfo.y = 5;
		PreparePages(resources);
		// Must run after PreparePages; if it ran before, the label would read "1 / 0".
		UpdatePageInfo();
	}
		
	@Override
	public void Draw(SpriteBatch spriteBatch){
		super.Draw(spriteBatch);
		DrawCurrentPage(spriteBatch);
	}
			
	private void DrawCurrentPage(SpriteBatch spriteBatch){
		if (pages.size() > 0){
			// GoToPage stores its argument as given, so the index is range-checked here; when it
			// is outside the list, no page is drawn.
			if (currentPage >= 0 && currentPage < pages.size()){
				ItemsContainer page = pages.get(currentPage);
				// The container position is copied on every draw, so the page stays aligned after
				// SetPortrait or SetLandscape moves the container.
				page.x = this.x;
				page.y = this.y;
				page.Draw(spriteBatch);
			}
		}		
	}
	
	public void CloseHelp(){
		FruitCoctail.root.ExitFromHelp();
	}
	
	private void PrevPage(){
		currentPage--;
		
		// Wraps backwards: from index 0 with 18 pages, currentPage becomes 17 and the label reads
		// "18 / 18".
		if (currentPage < 0)
			currentPage = pages.size() - 1;
		
		UpdatePageInfo();
	}
	
	public void GoToPage(int pageNum){
		currentPage = pageNum;
		UpdatePageInfo();
	}
	
	private void NextPage(){		
		currentPage++;
		
		// Wraps forwards: from index 17 of 18 the index reaches 18, which is out of range, so it
		// resets to 0 and the label reads "1 / 18".
		if (currentPage >= pages.size())
			currentPage = 0;
		
		UpdatePageInfo();
	}
	
	private void UpdatePageInfo(){
		pageInfo.SetValue((currentPage + 1) + " / " + pages.size());
	}
	
	private void PreparePages(ResourceManager resources)
	{
		pages.add(new Page_01(resources));
		pages.add(new Page_02(resources));
		pages.add(new Page_03(resources));
		pages.add(new Page_04(resources));
		pages.add(new Page_05(resources));
		pages.add(new Page_06(resources));
		pages.add(new Page_07(resources));
		pages.add(new Page_08(resources));
		pages.add(new Page_09(resources));
		pages.add(new Page_10(resources));
		pages.add(new Page_11(resources));
		pages.add(new Page_12(resources));
		pages.add(new Page_13(resources));
		pages.add(new Page_14(resources));
		pages.add(new Page_15(resources));
		pages.add(new Page_16(resources));
		pages.add(new Page_17(resources));
		pages.add(new Page_18(resources));
		
	}

	@Override
	public void SetPortrait() {
		this.x = 0;
		this.y = 120;
		
		// The close button is right-aligned to the background with a 7-unit margin and placed 15
		// units beyond its height. The arrows sit at the background's left and right edges, 10
		// units below its origin.
		this.closeButton.x = background.GetWidth() - closeButton.GetWidth() - 7;
		this.closeButton.y = background.GetHeight() + 15;
		
		this.leftArrow.x = 0;
		this.rightArrow.x = background.GetWidth() - rightArrow.GetWidth();
		
		this.leftArrow.y = this.rightArrow.y = -10;
	}

	@Override
	public void SetLandscape() {
		this.x = 60;
		this.y = 60;
		
		// In landscape the arrows move outside the background, 10 units to either side. The close
		// button sits 15 units past its right edge, 7 units short of its height.
		this.leftArrow.x = -rightArrow.GetWidth() - 10;
		this.rightArrow.x = background.GetWidth() + 10;
		this.leftArrow.y = this.rightArrow.y = 5;
		
		this.closeButton.x = background.GetWidth() + 15;
		this.closeButton.y = background.GetHeight() - closeButton.GetHeight() - 7;
	}
}
