/*
 * Renders a vector map onto an Android Canvas. load reads a file with VmapLoader and prepares the
 * same features twice: as areas sorted by styleIndex and as label items sorted by rank.
 * setViewport turns the view centre and scale, multiplied by 1000, into map units and a clip
 * rectangle. drawClipped clears the canvas and fills the area polygons, and draw then chooses
 * non-overlapping labels with computeVisibleIds and paints them with drawLabels. Every screen
 * position comes from projectPoint, which scales against the clip corner and rotates by
 * mapView.rotation. Icon, logo and marker bitmaps are opened from app assets on every draw.
 */
package com.jalbemex.frm.drawmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.jalbemex.frm.core.Flags;
import com.jalbemex.frm.common.DisplayConfig;
import com.jalbemex.frm.common.ObjectUtils;
import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.GeoPoint;
import com.jalbemex.frm.data.ScreenPoint;
import com.jalbemex.frm.map.AppInit;
import com.jalbemex.frm.map.MapView;
import com.jalbemex.frm.vmap.Envelope;
import com.jalbemex.frm.vmap.MapData;
import com.jalbemex.frm.vmap.MapFeature;
import com.jalbemex.frm.vmap.MapPoint;
import com.jalbemex.frm.vmap.VmapLoader;
import com.jalbemex.frm.vmap.VmapMarker;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;

public class DrawMap {

	    private MapView mapView;

		private MapData mapInfo;

		/**
		 * Measures text widths for label footprints, and its size is reset to
		 * DisplayConfig.textSize before measuring.
		 */
		private Paint drawPaint = null;

		/**
		 * Paints every label bitmap and text. drawLabels and drawOutlinedText change its colour,
		 * size and alignment, so those settings carry over from one item to the next.
		 */
		private Paint labelPaint = null;

		/**
		 * Vertex table shared by all areas; each MapFeature.pointIndices entry indexes into it.
		 */
		private MapPoint[] points;

		private VmapMarker[] lines;

		/**
		 * Label features from prepareItems type 2, in ascending rank; visibleSet and
		 * computeVisibleIds refer to them by index.
		 */
		private MapFeature[] items;

		/**
		 * Area features from prepareItems type 1, in ascending styleIndex, which also fixes the
		 * fill order in drawPolygons.
		 */
		private MapFeature[] areas;

		/**
		 * Integer indices into items chosen by computeVisibleIds. draw reuses this set until it is
		 * null or a waypoint is being added.
		 */
		private HashSet visibleSet;

		/**
		 * View centre in map units: the value passed to setViewport times 1000, truncated to an
		 * int.
		 */
		private float centerX;

		private float centerY;

		/**
		 * Its poiId is compared with MapFeature.featureCode to highlight a fill and to suppress
		 * the matching text label.
		 */
		private AbstractPOI selectedPoi;

		private String mapKey;

		private String mapTag;
	    
	    
		private float viewWidth;

		private float viewHeight;

		/**
		 * 0 disables floor filtering; any other value is compared with item rank in the way
		 * floorGroupMode selects.
		 */
		private int floorFilter = 0;

		/**
		 * Selects how floorFilter is compared with rank in computeVisibleIds.
		 */
		private boolean floorGroupMode = true;

		/**
		 * 视口
		 */
		private int clipLeft = 0;

		/**
		 * The clip edges are in map units, cover the view and are recomputed by setViewport;
		 * clipTop holds the smaller y.
		 */
		private int clipTop = 0;

		private int clipRight = 0;

		private int clipBottom = 0;

		/**
		 * Envelope of the last loaded map; load divides its max corner by 1000 and passes it to
		 * the map state.
		 */
		private Envelope mapBounds = new Envelope();

		 /**
		 * 初始缩放比例尺
		 */
		private float pixelScale = 0.0f;

		/**
		 * load stores the file's map angle here, in radians.
		 */
		private float zoom;

		private boolean enabled = true;

		/**
		 * 偏移量
		 */
		private float offsetX, offsetY;

		/**
		 * 图标比例
		 */
		private float iconScale = 1;

		int pendingFlag = 0;  
        /**
         * 透明度
         */
		private int alpha = 255;
		/**
		 * drawPaint only measures text, so only its size is set. labelPaint does the drawing and
		 * gets anti-aliasing, bitmap filtering and dithering for images scaled into rectangles.
		 */
		public DrawMap(MapView mapView) {
			this.mapView = mapView;
			this.drawPaint = new Paint();
			this.drawPaint.setTextSize(DisplayConfig.textSize);
			this.labelPaint = new Paint();
			this.labelPaint.setAntiAlias(true);

			this.labelPaint.setFilterBitmap(true);
			this.labelPaint.setDither(true);
		}

		/**
		 * Converts map units to pixels from the clip's top-left corner, then rotates by
		 * mapView.rotation about the view center. Example: angle 0, pixelScale 200 and clipLeft
		 * -30000 put x 130000 at screen x 800.
		 */
		private ScreenPoint projectPoint(GeoPoint geoPoint) {
			float tempX = scaleX((int) geoPoint.getCoordX());
			float tempY = scaleY((int) geoPoint.getCoordY());
			// Standard 2-D rotation about (viewWidth/2, viewHeight/2): with rotation π/2, a point
			// 100 px right of centre moves to 100 px below it.
			float screenX = (float) ((tempX - viewWidth / 2)
					* Math.cos(mapView.rotation) - (tempY - viewHeight / 2)
					* Math.sin(mapView.rotation))
					+ viewWidth / 2;
			float screenY = (float) ((tempY - viewHeight / 2)
					* Math.cos(mapView.rotation) + (tempX - viewWidth / 2)
					* Math.sin(mapView.rotation))
					+ viewHeight / 2;
			final ScreenPoint screenPoint = new ScreenPoint(screenX, screenY);
			return screenPoint;
		}

		// 将真的小地图的点坐标x，y转化为相对坐标
		private ScreenPoint projectPoint(MapPoint point) {
			// Routes MapPoint vertices through the GeoPoint overload so that areas and labels
			// share one projection.
			GeoPoint geoPoint = new GeoPoint(point.xCoord, point.yCoord);
			return projectPoint(geoPoint);
		}

		/**
		 * Paints the items listed in visibleSet, each either as an asset bitmap when label is
		 * non-empty or as outlined text with an optional point marker. It rewrites label and
		 * anchor on the shared MapFeature objects, so a failed bitmap load turns an item into a
		 * text label from then on.
		 */
		private void drawLabels(Canvas canvas, Context model) {
			for (Iterator iter = visibleSet.iterator(); iter.hasNext();) {
				int index = (Integer) iter.next();

				// Items with styleIndex 13 always show this fixed asset, which replaces the label
				// prepareItems gave them.
				if (getItems()[index].styleIndex == 13)
					getItems()[index].label = "xinglitiqu.png";

				// Items without text are dropped, except styleIndex 13, whose image needs no text.
				if (!(getItems()[index].styleIndex == 13)) {
					if (getItems()[index].text == null
							|| getItems()[index].text.length() == 0)
						continue;
				}

				// Anchors on or beyond a clip edge are skipped, so a label centred outside the
				// view is not drawn.
				if (getItems()[index].anchor.xCoord >= clipRight
						|| getItems()[index].anchor.xCoord <= clipLeft
						|| getItems()[index].anchor.yCoord <= clipTop
						|| getItems()[index].anchor.yCoord >= clipBottom) {
					continue;
				}
				if (!ObjectUtils.isEmpty(getItems()[index].label)) {
					Bitmap bm = null;
					// "101" marks a logo, the asset that logoNames gives for the text, sized by
					// computeVisibleIds, where sortKey and flags both hold the icon side in pixels.
					if (getItems()[index].label.equals("101")) {
					try {
					bm = BitmapFactory.decodeStream(AppInit.getContext()
					.getAssets().open((String) DisplayConfig.logoNames.get(getItems()[index].text) + ".png"));
				 	} catch (IOException e) {
				 	e.printStackTrace();
				 	// as below: with no logo the item is drawn as text
				 	getItems()[index].label = "";
				 	} 
                    Rect labelRect = new Rect();

						// 定义绘制的范围
						ScreenPoint point = projectPoint(new GeoPoint(
								getItems()[index].anchor.xCoord,
								getItems()[index].anchor.yCoord));
					

						// The rectangle is centred on the projected anchor, sortKey wide and flags
						// high: anchor (400, 300) with size 60 gives left 370, right 430, top 270
						// and bottom 330.
						labelRect.left = (int) (point
								.getCoordX() - getItems()[index].sortKey / 2);
						labelRect.top = (int) (point
								.getCoordY() -getItems()[index].flags / 2);
						labelRect.right = (int) (point
								.getCoordX() +getItems()[index].sortKey / 2);
						labelRect.bottom = (int) (point.getCoordY() + getItems()[index].flags / 2);
						labelPaint.setAlpha(this.alpha);
						if (bm != null)
							canvas.drawBitmap(bm, null, labelRect, labelPaint);
					} else {
						try {
							DisplayConfig.logoNames.containsKey(getItems()[index].text);
							// Here label is an asset file name, such as the names prepareItems
							// builds from iconNames.
							InputStream labelStream = AppInit.getContext()
										.getAssets().open(getItems()[index].label);
							Bitmap bitmap_1;
							try {
								bitmap_1 = BitmapFactory.decodeStream(labelStream);
							} finally {
								labelStream.close();
							}
								Rect labelRect = new Rect();

								ScreenPoint point = projectPoint(new GeoPoint(
										getItems()[index].anchor.xCoord,
										getItems()[index].anchor.yCoord));
								labelRect.left = (int) (point
										.getCoordX() - getItems()[index].sortKey / 2);
								labelRect.top = (int) (point
										.getCoordY() -getItems()[index].flags / 2);
								labelRect.right = (int) (point
										.getCoordX() +getItems()[index].sortKey / 2);
								labelRect.bottom = (int) (point.getCoordY() + getItems()[index].flags / 2);
								labelPaint.setAlpha(this.alpha);
								canvas.drawBitmap(bitmap_1, null, labelRect, labelPaint);	
						} catch (Exception e) {
							
							// Any failure, such as a missing asset, empties label, so the check
							// below draws the item as text in this same pass and in later ones.
							getItems()[index].label = "";
						}

					}
				}

				if (ObjectUtils.isEmpty(getItems()[index].label)) {
					// The item whose featureCode equals the selected POI's id gets no text label
					// or marker.
					if(getSelectedPoi()==null || getItems()[index].featureCode!=getSelectedPoi().getPoiId())
					{
					labelPaint.setTextSize(DisplayConfig.textSize);
					// visible marks the items that computeVisibleIds put in point-marker mode,
					// with the text beside a marker.
					if (getItems()[index].visible) {
						// The anchor is recomputed with the current rotation so the text centre
						// sits pointIconSize plus half the text width away, in map units. Example:
						// icon 20, text 60 px wide and pixelScale 200 give 4000 + 6000 = 10000
						// units, which is 50 px on screen.
						int offset = (int) (DisplayConfig.pointIconSize * pixelScale + drawPaint
								.measureText(getItems()[index].text) / 2.0F
								* pixelScale);

						getItems()[index].anchor = new MapPoint(
								(int) (getItems()[index].labelPosition.xCoord + Math.cos(-mapView.rotation) * offset),
								(int) (getItems()[index].labelPosition.yCoord + Math.sin(-mapView.rotation) * offset));
						Bitmap bitmap = null;
						try {
							InputStream pointStream = AppInit.getContext()
									.getAssets().open("point.png");
							try {
								bitmap = BitmapFactory.decodeStream(pointStream);
							} finally {
								pointStream.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}

						ScreenPoint point = projectPoint(getItems()[index].labelPosition);
						// Moves the marker's top-left corner back by half the icon size divided by
						// iconScale; with iconScale 1 and icon size 20 that is 10 px.
						int x = (int) (point.getCoordX() - DisplayConfig.pointIconSize
								/ (2.0F * getIconScale()));
						int y = (int) (point.getCoordY() - DisplayConfig.pointIconSize
								/ (2.0F * getIconScale()));

						labelPaint.setAlpha(this.alpha);
						canvas.drawBitmap(bitmap, x, y, labelPaint);
						labelPaint.setTextSize(DisplayConfig.textSize);
					}

					ScreenPoint point = projectPoint(new GeoPoint(
							getItems()[index].anchor.xCoord,
							getItems()[index].anchor.yCoord));
					int x = (int) point.getCoordX();
					// Centre alignment puts x at the middle of the text, and the baseline drops by
					// half the text size divided by iconScale.
					int y = (int) (point.getCoordY() + DisplayConfig.textSize / (2.0F * getIconScale()));
					 
					labelPaint.setColor(-9217500);
					labelPaint.setAntiAlias(true);
					labelPaint.setTextAlign(Paint.Align.CENTER);
					// styleIndex 11 texts lose their last three characters, so "ABCDEF" shows
					// "ABC", and sit on a filled rectangle padded 5 px sideways and 2 px
					// vertically. A text shorter than three characters makes substring throw.
					if (getItems()[index].styleIndex == 11) {
						Rect rectText = new Rect();
						labelPaint.getTextBounds(getItems()[index].text
								.substring(
										0,
										getItems()[index].text.length()- 3), 0,
								getItems()[index].text.length() - 3, rectText);
						Rect rectTmp = new Rect();
						rectTmp.left = x - rectText.width() / 2 - 5;
						rectTmp.right = rectText.width() / 2 + x + 5;
						rectTmp.top = y-rectText.height()-2;
						rectTmp.bottom = y+2;
						Paint paint = new Paint();
						paint.setColor(-77979);
						paint.setAlpha(this.alpha);
						canvas.drawRect(rectTmp, paint);
						labelPaint.setAlpha(this.alpha);
					drawOutlinedText(
								canvas,
								getItems()[index].text.substring(0,
										getItems()[index].text.length() - 3),
								x, y, labelPaint, -9217500);
					} else {
						labelPaint.setAlpha(this.alpha);
						drawOutlinedText(canvas, getItems()[index].text, x, y,
								labelPaint, -9217500);
							}	
						}
					}
				}
			}

		/**
		 * pixelScale is map units per pixel, so this gives the pixels right of the clip's left
		 * edge, truncated toward zero.
		 */
		private int scaleX(int x) {
			return (int) ((x - clipLeft) / pixelScale);
		}

		private int scaleY(int y) {
			return (int) ((y - clipTop) / pixelScale);
		}
		/**
		 * Greedy placement in items order, which is ascending rank: each item is accepted unless
		 * its footprint overlaps one already accepted, so earlier items win. As a side effect it
		 * sets anchor and visible, and for logos also label and size, on every item that passes
		 * the filters, including rejected ones. Returns indices into items.
		 */
		public HashSet computeVisibleIds() {
			HashSet visibleLabels = new HashSet();

			// process each feature
			for (int i = 0; i < getItems().length; i++) {
				// Example with floorFilter 3: in group mode rank 305 passes because 305 / 100 is
				// 3; otherwise only rank 3 passes.
				if (floorFilter != 0 && (floorGroupMode ? getItems()[i].rank / 100 != floorFilter : getItems()[i].rank != floorFilter)) {
					continue;
				}

				if (getItems()[i].labelPosition == null) {
					continue;
				}
				if (!(getItems()[i].styleIndex == 13)) {
					if (getItems()[i].text == null
							|| getItems()[i].text.length() == 0)
						continue;
				}

				

				drawPaint.setTextSize(DisplayConfig.textSize);

				// The logo size is 1.3 times the feature's smaller pixel side, capped at 120.
				// Example: 20000 by 10000 map units at pixelScale 200 gives 130 and 65, so a 65 px
				// logo; 40 px or less falls back to text.
				if (DisplayConfig.logoNames.containsKey(getItems()[i].text)) {
					
					float heightScale = ((getItems()[i].maxY - getItems()[i].minY) / pixelScale) * 1.3f;
					float widthScale = ((getItems()[i].maxX - getItems()[i].minX) / pixelScale) * 1.3f;
					float scale = Math.min(widthScale, heightScale);

					int iconsize = (int) (scale / 1);
					if (iconsize > 120) {
						iconsize = 120;
					}
					if (iconsize > 40) {
						getItems()[i].label = "101";
						getItems()[i].sortKey = iconsize;
						getItems()[i].flags = getItems()[i].sortKey;

					} else {
						getItems()[i].label = "";
					}
				}

				getItems()[i].visible = false;
				// The point-marker branch is taken only for a text label outside styles 11, 15 and
				// 20 upward whose footprint, pixelScale × sortKey, is wider than a valid bounding
				// box; a zero or inverted box keeps the label on labelPosition. Example: sortKey
				// 96 at pixelScale 200 is 19200 units, wider than a 15000-unit feature.
				if (!(!((getItems()[i].maxX == 0 && getItems()[i].maxY == 0
						&& getItems()[i].minX == 0 && getItems()[i].minY == 0)
						|| getItems()[i].maxX < getItems()[i].minX || getItems()[i].maxY < getItems()[i].minY)
						&& pixelScale * getItems()[i].sortKey > getItems()[i].maxX
								- getItems()[i].minX
						&& ObjectUtils.isEmpty(getItems()[i].label)
						&& !(getItems()[i].styleIndex == 11)
						&& !(getItems()[i].styleIndex == 15)
						&& getItems()[i].styleIndex < 20)) {
				
					getItems()[i].anchor = new MapPoint(getItems()[i].labelPosition);
				} else {
                 
				
					drawPaint.setTextSize(DisplayConfig.textSize);
					// Uses the same offset as drawLabels, so both agree on where the text centre
					// lies.
					int offset = (int) (DisplayConfig.pointIconSize * pixelScale
							+ drawPaint.measureText(getItems()[i].text) / 2.0F
							* pixelScale);

					getItems()[i].anchor = new MapPoint(
							(int) (getItems()[i].labelPosition.xCoord + Math.cos(-mapView.rotation) * offset),
							(int) (getItems()[i].labelPosition.yCoord + Math.sin(-mapView.rotation) * offset));
					getItems()[i].visible = true;
				}


				// 判断文字是否有重叠
				boolean flag = true;
				// Both anchors are rotated by -rotation into screen-aligned axes and compared with
				// half their summed footprints plus a 1.2 margin, in map units. Example: sortKeys
				// 100 and 80 at pixelScale 200 give a half width of 21600; two labels collide only
				// if they are also closer than h_a vertically.
				if (visibleLabels.size() != 0) {
					for (Iterator j = visibleLabels.iterator(); j.hasNext();) {
						int index = (Integer) j.next();
						float margin_x = 1.2f;
						float margin_y = 1.2f;
						double x_a = getItems()[index].anchor.xCoord * Math
								.cos(-mapView.rotation) + getItems()[index].anchor.yCoord
								* Math.sin(-mapView.rotation);
						double x_b = getItems()[i].anchor.xCoord * Math
								.cos(-mapView.rotation) + getItems()[i].anchor.yCoord
								* Math.sin(-mapView.rotation);
						double w_a = pixelScale * (margin_x * (getItems()[index].sortKey + getItems()[i].sortKey)) / 2.0;
						double y_a = getItems()[index].anchor.yCoord * Math
								.cos(-mapView.rotation) - getItems()[index].anchor.xCoord
								* Math.sin(-mapView.rotation);
						double y_b = getItems()[i].anchor.yCoord * Math
								.cos(-mapView.rotation) - getItems()[i].anchor.xCoord
								* Math.sin(-mapView.rotation);
						double h_a = pixelScale * (margin_y * (getItems()[index].flags + getItems()[i].flags)) / 2.0;
						if ((int) Math.abs(x_a - x_b) < w_a
								&& (int) Math.abs(y_a - y_b) < h_a) {
							flag = false;
							break;
						}

					}
				}


				if (flag) {
					visibleLabels.add(i);
				}
			}
			return visibleLabels;
		}

		public void setZoom(float zoom) {
			this.zoom = zoom;
		}

		public void setViewport(float centerX, float centerY, float pixelScale,
				int viewWidth, int viewHeight, AbstractPOI selectedPOI) {
				// The selected POI is replaced on every call, even when the view is unchanged.
				setSelectedPoi(selectedPOI);
			// The comparisons use the ×1000 values, so an unchanged centre and scale leave the
			// clip, viewWidth and viewHeight as they were.
			if (this.centerX != (int) (centerX * 1000)
					|| this.centerY != (int) (centerY * 1000)
					|| this.pixelScale != pixelScale * 1000) {
				this.centerX = (int) (centerX * 1000);
				this.centerY = (int) (centerY * 1000);
				this.viewWidth = viewWidth;
				this.viewHeight = viewHeight;
				// The clip spans half the view on each side, in map units: centre 100, scale 0.2
				// and width 1000 give 100000 ± 0.2 × 1000 × 500, so 0 to 200000.
				this.clipLeft = (int) (this.centerX - pixelScale * this.viewWidth
						* 500);
				this.clipTop = (int) (this.centerY - pixelScale
						* this.viewHeight * 500);
				this.clipRight = (int) (this.centerX + pixelScale
						* this.viewWidth * 500);
				this.clipBottom = (int) (this.centerY + pixelScale
						* this.viewHeight * 500);
				if (this.pixelScale == 0
						|| this.pixelScale != pixelScale * 1000) {
					this.pixelScale = pixelScale * 1000;
				}
			}
		}

		/**
		 * Takes effect the next time computeVisibleIds runs.
		 */
		public void setFloorFilter(int floorFilterVal) {
			floorFilter = floorFilterVal;
		}

		public void drawClipped(Canvas canvas) {

			// The Rect carries clipBottom as top and clipTop as bottom, and drawPolygons reads
			// bounds.bottom as its lower y limit in the same order.
			drawPolygons(canvas, new Rect(clipLeft, clipBottom, clipRight,
					clipTop));

		}

		/**
		 * Call this after drawClipped, because drawPolygons fills the canvas white. The visible
		 * set is kept between calls, so labels are chosen again only after setVisibleSet(null) or
		 * when addingWaypoint is true.
		 */
		public void draw(Canvas canvas, Context model, boolean addingWaypoint,
				MapView shortestPathView) {
			if (getItems() == null) {
				return;
			}
			if (addingWaypoint || getVisibleSet() == null) {
				setVisibleSet(computeVisibleIds());
			}

			drawLabels(canvas, model);
		}

	   // 绘制面实体
		public void drawPolygons(Canvas canvas, Rect bounds) {
			if (canvas == null || getAreas() == null) {
				return;
			}
			canvas.drawColor(Color.WHITE);
			drawPaint.setAntiAlias(true);
			for (MapFeature mi : getAreas()) {
				float x1 = bounds.left;
				float x2 = bounds.right;
				float y1 = bounds.bottom;
				float y2 = bounds.top;
				float left = Math.max(mi.minX, x1);
				float bottom = Math.max(mi.minY, y1);
				float right = Math.min(mi.maxX, x2);
				float top = Math.min(mi.maxY, y2);
				boolean visible = left < right || bottom < top;
				if (!visible) {
					continue;
				}

				if (!(mi.text == null)) {
					if (mi.styleIndex == 5 || mi.styleIndex == 6
							|| mi.styleIndex == 7) {
						// Areas of styles 5 to 7 under 20 px on both axes are skipped unless their
						// text ends with one of the two four-character suffixes; for example, 3000
						// map units at pixelScale 200 is 15 px. The length check keeps substring
						// from throwing.
						if ((mi.maxX - mi.minX) / pixelScale < 20
								&& (mi.maxY - mi.minY) / pixelScale < 20) {
							if (!(mi.text.length() > 3
									&& (mi.text
										.substring(mi.text.length() - 4)
										.equals("值机柜台")
									|| mi.text
											.substring(
													mi.text.length() - 4)
											.equals("安全检查")))) {
								continue;
							}

						}
					}
				}

				// build path
				Path path = new Path();

				// pointIndices must not be empty. The loop visits the first vertex again, and
				// close() joins the last vertex back to it.
				final ScreenPoint beginPoint = projectPoint(getPoints()[mi.pointIndices[0]]);
				path.moveTo(beginPoint.getCoordX(), beginPoint.getCoordY());

				int[] vi = mi.pointIndices;
				for (int pi : vi) {
					final ScreenPoint screenPoint = projectPoint(getPoints()[pi]);
					path.lineTo(screenPoint.getCoordX(), screenPoint
								.getCoordY());
				}

				path.close();

				// get the style of the item
				style = mi.style;

				// fill in the area
				if (style != null) {
					// -1 marks no fill, and on the border no outline. The selected POI's area is
					// filled in a fixed highlight colour instead of its style colour.
					if (style.getColorfill() != -1) {
						drawPaint.setStyle(Paint.Style.FILL);
						drawPaint.setColor(style.getColorfill());
						if (!(getSelectedPoi()==null) && mi.featureCode==getSelectedPoi().getPoiId()) {
							drawPaint.setColor(0xffffb185);
						}
						canvas.drawPath(path, drawPaint);
					}
					if (style.getColorborder() != -1) {
						// outline
						drawPaint.setStyle(Paint.Style.STROKE);
						drawPaint.setColor(style.getColorborder());
						drawPaint.setStrokeWidth(style.getWidthborder());
						canvas.drawPath(path, drawPaint);
					}
				}
			}
		}
		/**
	  	 * 地图文字显示效果
	  	 * */
		public void drawOutlinedText(Canvas canvas, String msg, int x, int y,
				Paint paint, int color) {
			// 外环文字
			paint.setColor(0xfffffffe);
			// setColor also replaces alpha, so alpha is applied again after each colour change.
			paint.setAlpha(this.alpha);
			// Eight copies, each one pixel off in a different direction, form a halo behind the
			// main text.
			canvas.drawText(msg, x - 1, y, paint);
			canvas.drawText(msg, x + 1, y, paint);
			canvas.drawText(msg, x - 1, y - 1, paint);
			canvas.drawText(msg, x + 1, y + 1, paint);
			canvas.drawText(msg, x, y + 1, paint);
			canvas.drawText(msg, x + 1, y - 1, paint);
			canvas.drawText(msg, x, y - 1, paint);
			canvas.drawText(msg, x - 1, y + 1, paint);
			// 主文字
			paint.setColor(color);
			paint.setAlpha(this.alpha);
			canvas.drawText(msg, x, y, paint);
		}

		public void setSelectedPoi(AbstractPOI selectedPoi) {
			this.selectedPoi = selectedPoi;
		}

		public void setMapInfo(MapData mapInfo) {
			this.mapInfo = mapInfo;
		}
		
		/**
		 * Returns quietly when Flags.mapEnabled is false or loading throws, and the earlier map
		 * data stays. mapKey and mapTag are stored unless Flags.mapEnabled is false. Each offset is the sum of the
		 * envelope bounds, and Y is negated. Example: minX 0 and maxX 200 give offsetX 200.
		 */
		public void load(String fileName, String macAddress, String password) {

			final VmapLoader mapLoader = new VmapLoader();
			try {

				if (!Flags.mapEnabled) {
					return;
				}
				mapLoader.load(fileName);
				
				this.setOffsetX((float) (mapLoader.getEnvelope().maxX + mapLoader.getEnvelope().minX));
				this.setOffsetY( - mapLoader.getEnvelope().maxY - mapLoader.getEnvelope().minY);
				this.mapBounds = mapLoader.getEnvelope();
				this.setMapInfo(mapLoader.getData());

				// load the data in standard arrays

				this.setPoints(this.getMapInfo().points);
				this.setLines(this.getMapInfo().markers);
				// prepareItems works in items, so areas must be prepared first, and the later call
				// replaces items with the rank-sorted array. Both arrays hold the same MapFeature
				// objects, so label and size changes made through one show in the other.
				this.setAreas(prepareItems(getMapInfo().features, 1));

				this.setItems(prepareItems(getMapInfo().features, 2));
				// The file's map angle is converted from degrees to radians and stored as zoom.
				this.setZoom((float) Math.toRadians(mapLoader.getMapAngle()));
				// The bounds are divided by 1000, the inverse of the ×1000 scaling in setViewport.
				this.mapView.getMapState().setMap(this, macAddress, mapBounds.maxX / 1000F, mapBounds.maxY / 1000F);

			} catch (Exception e) {
				e.printStackTrace();
			}

			this.mapKey = macAddress;
			this.mapTag = password;
		}

		/**
		 * Passing null makes the next draw call recompute the set.
		 */
		public void setVisibleSet(HashSet visibleSet) {
			this.visibleSet = visibleSet;
		}

		public void setFloorGroupMode(boolean floorGroupMode) {
			this.floorGroupMode = floorGroupMode;
		}

		public void setPoints(MapPoint[] points) {
			this.points = points;
		}

		public void setLines(VmapMarker[] lines) {
			this.lines = lines;
		}

		public void setItems(MapFeature[] items) {
			this.items = items;
		}

		public void setAreas(MapFeature[] areas) {
			this.areas = areas;
		}

		public void setOffsetX(float offsetX) {
			this.offsetX = offsetX;
		}

		public void setIconScale(float iconScale) {
			this.iconScale = iconScale;
		}

		public void setOffsetY(float offsetY) {
			this.offsetY = offsetY;
		}

		/**
		 * Copies features into a new array stored as items, fills in each feature's label and
		 * footprint, then bubble-sorts the array: type 1 by styleIndex, type 2 by rank, and any
		 * other type keeps input order. The sort swaps only on a strictly greater key, so equal
		 * keys keep file order. Features are changed in place, not copied.
		 */
		public MapFeature[] prepareItems(MapFeature[] features, int requiredType) {
			setItems(new MapFeature[features.length]);
			for (int i = 0; i < features.length; i++) {
				getItems()[i] = features[i];
				// Gets a square icon size and label "1"; drawLabels later swaps in its asset name.
				if (getItems()[i].styleIndex == 13) {

					getItems()[i].minZoom = DisplayConfig.iconSize;
					getItems()[i].maxZoom = DisplayConfig.iconSize;
					getItems()[i].label = "1";
				}

				// Later checks override earlier ones, so a text found in both iconNames and
				// logoNames ends with label "101".
				if (DisplayConfig.iconNames.containsKey(getItems()[i].text)) {

					getItems()[i].minZoom = DisplayConfig.iconSize;
					getItems()[i].maxZoom = DisplayConfig.iconSize;
					getItems()[i].label = (String) DisplayConfig.iconNames.get(getItems()[i].text) + ".png";

				}

				if (DisplayConfig.logoNames.containsKey(getItems()[i].text)) {

					getItems()[i].label = "101";
				}
				if (!(getItems()[i].styleIndex == 13)) {
					if (getItems()[i].text == null
							|| getItems()[i].text.length() == 0)
						continue;
				}

				
				// For text labels, minZoom and maxZoom hold the text's pixel width and height. A
				// non-zero value, such as an icon size or one from an earlier call on the same
				// feature, is kept.
				if (getItems()[i].minZoom == 0) {

							int required = (int) drawPaint
									.measureText(getItems()[i].text);

							getItems()[i].minZoom = required;
							getItems()[i].maxZoom = (int) drawPaint.getTextSize();

						}

				if (getItems()[i].styleIndex == 11) {
					getItems()[i].minZoom = (int) drawPaint.measureText(getItems()[i].text
									.substring(0, getItems()[i].text.length() - 3));
				}

				// sortKey and flags are the 1.6× footprint used for overlap tests and bitmap size:
				// a text 50 px wide and 24 px high gives 80 and 38.
				getItems()[i].sortKey = (int) (getItems()[i].minZoom * 1.6);
				getItems()[i].flags = (int) (getItems()[i].maxZoom * 1.6);

			}
			// bubble-sort item labels

			for (int i = 0; i < getItems().length - 1; i++) {
				for (int j = 0; j < getItems().length - 1 - i; j++) {
					if (requiredType == 1) {
						if (getItems()[j].styleIndex > getItems()[j + 1].styleIndex) {
							MapFeature temp = getItems()[j];
							getItems()[j] = getItems()[j + 1];
							getItems()[j + 1] = temp;
						}
					} else if (requiredType == 2) {
						if (getItems()[j].rank > getItems()[j + 1].rank) {
							MapFeature temp = getItems()[j];
							getItems()[j] = getItems()[j + 1];
							getItems()[j + 1] = temp;
						}
					}
				}
			}
			return getItems();
		}

		
		public float getZoom() {
			return zoom;
		}

		public MapFeature[] getItems() {
			return items;
		}

		public MapData getMapInfo() {
			return mapInfo;
		}

		public float getOffsetX() {
			return offsetX;
		}

		public float getIconScale() {
			return iconScale;
		}

		public float getOffsetY() {
			return offsetY;
		}

		public AbstractPOI getSelectedPoi() {
			return selectedPoi;
		}

		public MapPoint[] getPoints() {
			return points;
		}

		public MapFeature[] getAreas() {
			return areas;
		}

		public HashSet getVisibleSet() {
			return visibleSet;
		}

		/**
		 * Holds the style of the area being drawn in drawPolygons.
		 */
		private DrawStyle style;
	



}
