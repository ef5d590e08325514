package io.bradenex.mobile.android.sdk.data.face;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger's factory for the assisted-injected FaceUploadWorker: the context and parameters come
 * from WorkManager at each get(), the repository from the graph. Dagger's implementation of
 * FaceUploadWorker_AssistedFactory delegates to it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FaceUploadWorker_Factory {
  private final Provider<FaceRepository> repositoryProvider;

  private FaceUploadWorker_Factory(Provider<FaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public FaceUploadWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, repositoryProvider.get());
  }

  public static FaceUploadWorker_Factory create(Provider<FaceRepository> repositoryProvider) {
    return new FaceUploadWorker_Factory(repositoryProvider);
  }

  public static FaceUploadWorker newInstance(Context context, WorkerParameters params,
      FaceRepository repository) {
    return new FaceUploadWorker(context, params, repository);
  }
}
