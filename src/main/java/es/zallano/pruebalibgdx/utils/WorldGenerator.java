/*
 * All the work happens in the constructor, which adds bodies to the given world in layer order,
 * one body per rectangle object. The generator keeps nothing afterward.
 */
package es.zallano.pruebalibgdx.utils;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;

import es.zallano.physicsengine2d.bodies.RectangleBody;
import es.zallano.physicsengine2d.variables.Types;
import es.zallano.physicsengine2d.world.World;

// Turns every rectangle of the map's object layers into a static body of the world.
public class WorldGenerator {

	public WorldGenerator(World world, TiledMap map) {
		for (MapLayer layer : map.getLayers()) {
			// getByType keeps only rectangle objects, so other shapes are skipped.
			for (RectangleMapObject object : layer.getObjects().getByType(RectangleMapObject.class)) {
				Rectangle rect = object.getRectangle();
				// Coordinates are copied as they stand, so the world uses the map's units, and
				// each body keeps the object's name.
				world.addRectangleBody(new RectangleBody(rect.x, rect.y, rect.width, rect.height, Types.TYPE.STATIC, object.getName()));
			}
		}
	}

}
