/*
 * Drives an image form: fetchData loads and shows the form's fields, and uploadImages compresses
 * and uploads each local image, then sends the resulting URLs with the other answers in one query.
 * Each step builds its request in an AsyncLoader supplier and updates the view in the matching
 * callback.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import api.request.FileUploadRequest;
import api.request.TypeListRequest;
import api.request.TypeQueryRequest;
import app.base.ui.BaseWorkerPresenter;
import app.data.entity.FormField;
import app.model.ImageInfo;
import app.sdk.ui.helper.AsyncLoader;
import app.util.ImageCachePaths;
import app.util2.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageUploadPresenter extends BaseWorkerPresenter<ImageUploadPresenter.ImageUploadView> {

	/**
	 * Used by fetchData; uploadImages takes its own token argument, which shadows this field.
	 */
	public String token;

	public ImageUploadPresenter(ImageUploadView view,String token) {
		super(view);
		this.token = token;
	}

	public void fetchData(){
		view.prepareUpload();
		AsyncLoader.load(new AsyncLoader.RequestSupplier<TypeListRequest>() {
			@Override
			public TypeListRequest get() {
				TypeListRequest request = new TypeListRequest();
				request.requestByTypeId(token);
				return request;
			}
		}, new AsyncLoader.ResponseCallback<TypeListRequest>() {
			@Override
			public void onResult(TypeListRequest request) {
				if(request.isSuccess()){
					view.showResults(request.getItems());
				}else{
					showToast(request.getMessage());
					view.hideLoading();
				}
			}
		});
	}

	/**
	 * images maps each field key to a JSON array of local paths; results, the caller's own map,
	 * gets each key mapped to a JSON array of uploaded URLs.
	 */
	public void uploadImages(final String token, final HashMap<String,String> results, final HashMap<String,String> images){

		view.showLoading();
		AsyncLoader.load(new AsyncLoader.RequestSupplier<TypeQueryRequest>() {
			@Override
			public TypeQueryRequest get() {
				TypeQueryRequest request = new TypeQueryRequest();
				// The first failed upload or missing URL returns the request marked unsuccessful
				// before any query is sent.
				for(String key:images.keySet()){
					try {
						String string = images.get(key);
						JSONArray array = new JSONArray(string);
						List<String> postIds = new ArrayList<String>();
						for (int index = 0; index < array.length(); index++) {
							String localFile = array.optString(index);
							FileUploadRequest h = new FileUploadRequest();
							h.uploadFile(ImageUtils.compress(localFile, ImageCachePaths
									.tempImageName, Bitmap.CompressFormat.JPEG, true).getAbsolutePath());

							if(h.isSuccess()) {
								ImageInfo file = h.getUploadedFile();
								if (file != null && !TextUtils.isEmpty(file.getBigImageUrl())) {
									postIds.add(file.getBigImageUrl());
								} else {
									showToast("上传图片异常");
									request.setSuccess(false);
									return request;
								}
							}else{
								showToast(h.getMessage());
								request.setSuccess(false);
								return request;
							}
						}
						results.put(key,(new JSONArray(postIds).toString()));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// For example, two keys with three and one files make four uploads before this
				// single query.
				request.requestTypeQuery(token, results);
				return request;
			}
		}, new AsyncLoader.ResponseCallback<TypeQueryRequest>() {
			@Override
			public void onResult(TypeQueryRequest request) {
				if(request.isSuccess()){
					view.onUploadSuccess();
				}else{
					showToast(request.getMessage());
					view.onUploadFailed();
				}
			}
		});
	}

	public interface ImageUploadView{
		void showResults(List<FormField> list);
		void hideLoading();
		void showLoading();
		void prepareUpload();
		void onUploadSuccess();
		void onUploadFailed();
	}
}
