package telnerex.mediamanagement.mediaprediction;

public class MediaPredictionRequest {
}
