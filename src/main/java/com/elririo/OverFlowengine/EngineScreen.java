/*
 * Coordinates one screen made of a camera, an input processor, a list of models and a
 * settings-button model, passing each lifecycle call on to them. create, resize, resume and
 * dispose reach the camera and button first, where they take part, and then each model in list
 * order. render polls input, draws every model and draws the button last.
 */
package com.elririo.OverFlowengine;

import com.elririo.OverFlow.ActionResolver;
import com.elririo.OverFlowengine.settingsbutton.SettingsButtonModel;

import java.util.ArrayList;
import java.util.List;

public abstract class EngineScreen<Cam extends EngineCamera<?>
									, IP extends EngineInputProcessor> {
	
	protected Cam camera;
	protected IP inputProcessor;
	protected List<EngineModel<?>> models;
	protected ActionResolver resolver;
	protected EngineModel<?> settingsButton;
	
	Integer lol() {
		return null;
	}
	
	/**
	 * The init hooks run inside this superclass constructor, before subclass field initialisers,
	 * so they must not rely on subclass fields. models already exists, so initModels can add to
	 * it.
	 */
	public EngineScreen(ActionResolver resolver){
		this.resolver = resolver;
		models = new ArrayList<EngineModel<?>>();
		initCamera();
		initInputProcessor();
		initModels();

		settingsButton = new SettingsButtonModel(resolver);
	}
	
	public abstract void initCamera();
	public abstract void initInputProcessor();
	public abstract void initModels();
	
	public void create() {
		camera.create();
		settingsButton.create();
		for (EngineModel<?> model : models) {
			model.create();
		}
	}
	
	public void dispose() {
		settingsButton.dispose();
		for (EngineModel<?> model : models) {
			model.dispose();
		}
	}
	
	public void render(float delta) {
		inputProcessor.update();
		for (EngineModel<?> model : models) {
			model.render(delta);
		}
		settingsButton.render(delta);
	}
	
	public void resume() {
		settingsButton.resume();
		for (EngineModel<?> model : models) {
			model.resume();
		}
	}
	
	public void resize(int width, int height) {
		camera.resize(width, height);
		settingsButton.resize(width, height);
		for (EngineModel<?> model : models) {
			model.resize(width, height);
		}
	}
}
