/*
 * Holds the single key binding that the client tick handler polls to open the skill board.
 */
package com.obsania.ascendant.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/** Client-only events: the keybind. */
@Environment(EnvType.CLIENT)
public final class ClientModEvents {

	/**
	 * Defaults to the K key; the two translation keys name it and its category in the controls
	 * list.
	 */
	public static final class_304 OPEN_BOARD = new class_304(
			"key.ascendant.open_board",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_K,
			"key.categories.ascendant");

	private ClientModEvents() {}
}
