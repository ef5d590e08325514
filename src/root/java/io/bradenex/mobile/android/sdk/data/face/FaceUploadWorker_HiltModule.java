package io.bradenex.mobile.android.sdk.data.face;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts FaceUploadWorker's factory into HiltWorkerFactory's map under the worker's class name, in
 * the form androidx.hilt's processor writes beside a @HiltWorker.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FaceUploadWorker.class
)
public interface FaceUploadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("io.bradenex.mobile.android.sdk.data.face.FaceUploadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FaceUploadWorker_AssistedFactory factory);
}
