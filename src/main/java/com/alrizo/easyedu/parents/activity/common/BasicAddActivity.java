/*
 * Provides a shared compose screen for posts that carry a title, text with emoji and one kind of
 * attachment: a photo grid, one recorded video or one voice clip. init binds the views to a single
 * SubClickListener, which routes taps to pickers, recorders and child screens. Their results
 * return through onActivityResult and fill shared fields such as selectMng, nameDto, storageType
 * and the time texts. On send, checkParams gates the flow, the attachment matching storageType is
 * uploaded through QiniuUtils, and the resulting key string is handed to the subclass's
 * submitData.
 */
package com.alrizo.easyedu.parents.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.im.domain.EaseEmojicon;
import com.library.im.ui.RecorderVideoActivity;
import com.library.im.utils.EaseSmileUtils;
import com.library.im.widget.emojicon.EaseEmojiconMenuBase;
import com.library.utils.BitmapUtil;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.StringUtil;
import com.library.widget.NGridView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.common.adapter.ImageSelectAdapter;
import com.alrizo.easyedu.parents.activity.main.common.ChooseChildActivity;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.api.CommonApi;
import com.alrizo.easyedu.parents.dto.ImageSelect;
import com.alrizo.easyedu.parents.dto.NameDto;
import com.alrizo.easyedu.parents.dto.RangeDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.QiniuUtils;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.RecordWidget;
import com.alrizo.easyedu.parents.widget.audio.AudioPlayWidget;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public abstract class BasicAddActivity extends BasicActivity {

	public EditText msgTitle;
	public EditText content;
	public ImageButton smile;
	public ImageButton image;
	public ImageButton video;
	public ImageButton record;

	public NGridView gridview; //:图片选择区域
	public ImageView icon;   //：视频缩略图
	public ImageView deleteImage;

	public RelativeLayout vedioLayout; //:视频
	public AudioPlayWidget voiceLayout; //语音
	public TextView choose;
	public LinearLayout chooseLayout;
	public TextView tvRang;
	public RelativeLayout timeSendLayout;	//定时发送
	public RelativeLayout rangeLayout;
	public ToggleButton timeStatus,overTimeStatus;
	public TextView timeSend,overTime;
	public LinearLayout overTimeLayout;
	public TextView endName; //落款名
	public RelativeLayout endNameLayout;

	public Button rightBtn;
	public Button completeBtn;

	protected SubClickListener listener;

	/**
	 * Request codes for the video recorder, recipient chooser and subject chooser;
	 * onActivityResult switches on them, so each must differ from 1001, 2001 and 9.
	 */
	private final int RECORD_VEDIO = 309;
	private final int CHOOSE_CHILD = 320;
	private final int CHOOSE_KEMU = 321;
	/**
	 * Holds the JSON array of RangeDto built in onActivityResult; stays an empty string until
	 * recipients are chosen.
	 */
	protected String selectMng = "";  // 接收人员信息
	protected int addType = 0;
	/**
	 * Decides which branch send takes; showImage, openVedio and the voice callback set it, so the
	 * most recent attachment mode wins.
	 */
	protected int storageType = 0; //存储类型，0：无，1：是否本地，2：是否视频，3 语言
	protected int setType = 0; // 是否定时设置 1是，0否
	/**
	 * Photo limit; because data also holds the trailing "add" tile, data.size() can reach max + 1.
	 */
	protected int max = 9;
	protected UserInfo userInfo;

	protected CommonApi commonApi = Http.http.createApi(CommonApi.class);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; cancelled or failed results are ignored entirely.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 拍照
				case 1001:
					// path was stored when the camera option was picked in showPickUp; inserting
					// at index 0 keeps the "add" tile last.
					ImageSelect select = new ImageSelect(true, path);
					this.data.add(0, select);
					imgAdapter.notifyDataSetChanged();
					break;
				// 图片选择
				case 2001:
					// Each path is inserted at index 0, so the batch ends up in reverse order
					// ahead of earlier photos, and the "add" tile stays at the end.
					ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
					for (String item : selectPath) {
						ImageSelect select2 = new ImageSelect(true, item);
						this.data.add(0, select2);
						imgAdapter.notifyDataSetChanged();
					}
					break;
				case RECORD_VEDIO:
					String vFile = data.getStringExtra("path");
					Log.d("tag", String.valueOf(vFile));
					if (vFile != null) {
						openVedio(vFile);
					}
					break;
				case CHOOSE_CHILD:
					List<TreeNode> treeNodeList = (List<TreeNode>) data.getSerializableExtra("treeNodeList");
					List<TreeNode> teacherList = (List<TreeNode>) data.getSerializableExtra("teachers_id");
					List<TreeNode> parentList = (List<TreeNode>) data.getSerializableExtra("parents_id");
					// The recipient list is rebuilt only when treeNodeList is present; teachers
					// come first, then parents, names joined by commas, e.g. teachers T1 and
					// parents P1 give "T1,P1" and two RangeDto entries.
					if (treeNodeList != null) {
						StringBuilder names = new StringBuilder();
						List<RangeDto> rangeDtos = new ArrayList<>();
						if (teacherList != null) {
							for (int i = 0; i < teacherList.size(); i++) {
								TreeNode node = teacherList.get(i);
								if (names.length() > 0) {
									names.append(",");
								}
								names.append(node.name);
								RangeDto rangeDto = new RangeDto();
								rangeDto.setId(node.uid);
								rangeDto.setType(node.targetType);
								rangeDtos.add(rangeDto);
							}
						}
						if (parentList != null) {
							for (int i = 0; i < parentList.size(); i++) {
								TreeNode node = parentList.get(i);
								if (names.length() > 0) {
									names.append(",");
								}
								names.append(node.name);
								RangeDto rangeDto = new RangeDto();
								rangeDto.setId(node.uid);
								// stuId is copied only when the node has one, leaving it unset in
								// the JSON otherwise.
								if (node.stuId != null) {
									rangeDto.setStuId(node.stuId);
								}
								rangeDto.setType(node.targetType);
								rangeDtos.add(rangeDto);
							}
						}
						selectMng = JsonUtil.toJson(rangeDtos);
							tvRang.setText(names.toString());
						LogUtil.e("选中的信息:", selectMng+","+names);
					}
					break;
				case CHOOSE_KEMU:
					// The subject comes from SubjectActivity and also replaces any subject
					// auto-picked by loadSubject.
					nameDto = (NameDto) data.getSerializableExtra("subject");
					choose.setText(nameDto.name);
					break;
				// Request 9 comes from EditInfoActivity in showEndName; the typed name is inserted
				// before the last entry so the manual-add option stays at the end, e.g. [A, B,
				// add] plus C gives [A, B, C, add].
				case 9:
					endName.setText(data.getExtras().getString("value"));
					endNames.add(endNames.size()-1,data.getExtras().getString("value"));
					break;
			}
		}
	}

	/**
	 * Routes every tap by view id; right_btn and complete_btn both lead to send.
	 */
	public class SubClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.smile:  //点击表情
					showSmile();
					break;
				case R.id.image: //点击图片
					showImage(true);
					break;
				case R.id.delete_image:
					// Clearing vedioPath and calling showImage(false) switches back to photo mode
					// without opening the picker.
					vedioPath = null; //清除视频路径
					showImage(false);
					break;
				case R.id.video: //点击视频
					startForResult(null, RECORD_VEDIO, RecorderVideoActivity.class);
					break;
				case R.id.record: // 点击录音
					showRecord();
					break;
				case R.id.choose_layout: //选择学科
					startForResult(null, CHOOSE_KEMU, SubjectActivity.class);
					break;
				case R.id.range_layout: //选择接收人
					Bundle bundle = new Bundle();
					bundle.putString("start_class", context.getClass().getSimpleName());
					startForResult(bundle, CHOOSE_CHILD, ChooseChildActivity.class);
					break;
				case R.id.time_send_layout: // 定时发送
					// The picker opens only while the toggle is on; turning the toggle on already
					// opens it through its change listener.
					if(timeStatus.isChecked())
						showTimePicker(1);
					break;
				case R.id.over_time_layout:
					if(overTimeStatus.isChecked())
						showTimePicker(2);
					break;
				case R.id.end_name_layout: //编辑落款名
					showEndNames();
					break;
				case R.id.right_btn:
				case R.id.complete_btn:
					send();
					break;
			}

		}
	}

	/**
	 * Starts data with only the "add" placeholder; a tap opens the picker only on the last
	 * position, which is always that tile because photos are inserted in front of it.
	 */
	protected void initImage(NGridView gridview) {
		data = new ArrayList<ImageSelect>();
		data.add(new ImageSelect(true, "add"));
		imgAdapter = new ImageSelectAdapter(this, data, screenWidth);
		gridview.setAdapter(imgAdapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == BasicAddActivity.this.data.size() - 1) {
					showPickUp();
				}
			}
		});
	}

	protected List<ImageSelect> data;
	protected ImageSelectAdapter imgAdapter;
	private AlertView alertView;
	/**
	 * With max 9, ten entries (nine photos plus the tile) exceed the limit; otherwise the gallery
	 * request allows max + 1 - size, e.g. 3 photos, size 4, allow 6 more.
	 */
	protected void showPickUp() {
		if (data.size() > max) {
			showMessage("最多选择九张图片");
		} else {
			// The action sheet is built once and reused, while its click handler reads data at
			// click time, so the count stays current.
			if (alertView == null) {
				alertView = new AlertView("上传照片", null, "取消", null, new String[]{"拍照", "从相册中选择"},
						this, AlertView.Style.ActionSheet, new OnItemClickListener() {
						@Override
						public void onItemClick(Object o, int position) {
							if (position == 0) {
								//相机拍照
								path = SdCardUtil.getTempCamera();
								openCamera(path);
							} else if (position == 1) {
								MultiImageSelector
									.create(context)
									.count(max+1 - data.size())
									.start(context, 2001);
							}
						}
					});
			}
			alertView.show();
		}
	}

	private SmileDialog smileDialog;
	protected VoiceRecordDialog dialog;

	/**
	 * Expects a layout with all these ids (complete_btn may be absent) and a UserInfo stored in
	 * Hawk under "USER", whose name prefills the signature.
	 */
	@Override
	protected void init() {
		msgTitle = (EditText) findViewById(R.id.msg_title);
		content = (EditText) findViewById(R.id.content);
		smile = (ImageButton) findViewById(R.id.smile);
		image = (ImageButton) findViewById(R.id.image);
		video = (ImageButton) findViewById(R.id.video);
		record = (ImageButton) findViewById(R.id.record);
		gridview = (NGridView) findViewById(R.id.gridview);
		icon = (ImageView) findViewById(R.id.icon);
		deleteImage = (ImageView) findViewById(R.id.delete_image);
		vedioLayout = (RelativeLayout) findViewById(R.id.vedio_layout);
		voiceLayout = (AudioPlayWidget) findViewById(R.id.voice_layout);
		choose = (TextView) findViewById(R.id.choose);
		chooseLayout = (LinearLayout) findViewById(R.id.choose_layout);
		tvRang = (TextView) findViewById(R.id.tv_rang);
		rangeLayout = (RelativeLayout) findViewById(R.id.range_layout);
		timeSend = (TextView) findViewById(R.id.time_send);
		timeStatus = (ToggleButton) findViewById(R.id.time_status);
		timeSendLayout = (RelativeLayout) findViewById(R.id.time_send_layout);
		endName = (TextView) findViewById(R.id.end_name);
		overTime = (TextView) findViewById(R.id.over_time);
		overTimeStatus = (ToggleButton) findViewById(R.id.over_time_status);
		overTimeLayout = (LinearLayout) findViewById(R.id.over_time_layout);
		endNameLayout = (RelativeLayout) findViewById(R.id.end_name_layout);
		completeBtn = (Button) findViewById(R.id.complete_btn);
		rightBtn = (Button) findViewById(R.id.right_btn);

		listener = new SubClickListener();
		smile.setOnClickListener(listener);
		image.setOnClickListener(listener);
		video.setOnClickListener(listener);
		record.setOnClickListener(listener);
		chooseLayout.setOnClickListener(listener);
		rangeLayout.setOnClickListener(listener);
		overTimeLayout.setOnClickListener(listener);
		endNameLayout.setOnClickListener(listener);
		timeSendLayout.setOnClickListener(listener);
		rightBtn.setOnClickListener(listener);
		deleteImage.setOnClickListener(listener);
		if (completeBtn != null) {
			completeBtn.setOnClickListener(listener);
		}
		userInfo = Hawk.get("USER");
		if(!CheckUtil.isNull(userInfo.name)){
			endName.setText(userInfo.name);
		}
		// Turning the send-time toggle off clears the chosen time and sets setType to 0; turning
		// it on sets 1 and opens the picker at once.
		timeStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!timeStatus.isChecked()) {
					timeSend.setText("");
					setType = 0;
				}
                else {
					setType = 1;
					showTimePicker(1);
				}
			}
		});

		// This toggle only opens the picker when switched on; showTimePicker's dismiss handler
		// turns it back off if no time was chosen.
		overTimeStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (overTimeStatus.isChecked()) {
					showTimePicker(2);
				}
			}
		});

		initImage(gridview);
		// Calling showImage(false) makes photo mode the starting attachment type, storageType 1.
		showImage(false);
		loadSubject();
	}

	/**
	 * Fills the subject only when the server returns exactly one and none was chosen yet; a
	 * failure leaves the subject empty.
	 */
	private void loadSubject(){
		commonApi.listSubject().enqueue(new CallBack<List<NameDto>>() {
			@Override
			public void sucess(List<NameDto> response) {
				if(response.size()==1 && nameDto==null){
					nameDto = response.get(0);
					choose.setText(nameDto.name);
				}
			}

			@Override
			public void fail(int code) {

			}
		});
	}

	protected NameDto nameDto;

	/**
	 * A new dialog is made on each tap; picked emoji are appended as smiley text at the end of
	 * content.
	 */
	private void showSmile() {
		smileDialog = new SmileDialog(context);
		smileDialog.setCallBack(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
			@Override
			public void onExpressionClicked(EaseEmojicon emojicon) {
				content.append(EaseSmileUtils.getSmiledText(context, emojicon.getEmojiText()));
			}

			@Override
			public void onDeleteImageClicked() {
				if (!TextUtils.isEmpty(content.getText())) {
					// Sends KEYCODE_DEL so the field removes a whole emoji span as
					// one unit.
					KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
							KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
					content.dispatchKeyEvent(event);
				}
			}
		});
		smileDialog.show();
	}

	private String vedioPath; //视频路径

	/**
	 * Shows the video thumbnail in place of the grid and voice player; the path is kept for the
	 * upload in send.
	 */
	private void openVedio(String filePath) {
		vedioPath = filePath;
		gridview.setVisibility(View.GONE);
		vedioLayout.setVisibility(View.VISIBLE);
		icon.setImageBitmap(BitmapUtil.getVideoThumbnail(filePath));
		deleteImage.setVisibility(View.VISIBLE);
		voiceLayout.setVisibility(View.GONE);
		storageType = 2;
	}

	/**
	 * Photos already in data are kept when switching back to the grid; only visibility and
	 * storageType change.
	 */
	private void showImage(boolean check) {
		gridview.setVisibility(View.VISIBLE);
		vedioLayout.setVisibility(View.GONE);
		voiceLayout.setVisibility(View.GONE);
		storageType = 1;
		if(check) showPickUp();
	}

	/**
	 * storageType becomes 3 only when recording completes; cancelling leaves the previous mode and
	 * attachment.
	 */
	private void showRecord() {
		dialog = new VoiceRecordDialog(context);
		dialog.setCallBack(new RecordWidget.EaseVoiceRecorderCallback() {
			@Override
			public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
				voiceLayout.setVisibility(View.VISIBLE);
				gridview.setVisibility(View.GONE);
				vedioLayout.setVisibility(View.GONE);
				voiceLayout.setUrl(voiceFilePath, voiceTimeLength);
				dialog.dismiss();
				storageType = 3;
			}

			@Override
			public void cancel() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private TimePickerView pvTime;
	/**
	 * One picker is shared by both time fields; the listeners are replaced on every call, so the
	 * type of the latest call decides which field is filled.
	 */
	private void showTimePicker(final int type) {
		if (pvTime == null) {
			pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
			pvTime.setTime(new Date());
			pvTime.setCyclic(false);
			pvTime.setCancelable(true);
		}
		pvTime.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(Object o) {
				// Closing without a time reverts the toggle; for type 1 that runs the toggle
				// listener, which resets setType to 0.
				if (type == 2) {
					if (CheckUtil.isNull(overTime.getText().toString())) {
						overTimeStatus.setChecked(false);
					}
				} else if (type == 1)
				{
					if (CheckUtil.isNull(timeSend.getText().toString())) {
						timeStatus.setChecked(false);
					}
				}
			}
		});
		//时间选择后回调
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				if (type == 1) { //定时发送
					timeSend.setText(getTime(date));
				} else {//截止时间
					overTime.setText(getTime(date));
				}
			}
		});
		pvTime.show();
	}

	/**
	 * Formats as year-month-day hour:minute on a 24-hour clock with no seconds, using a new
	 * formatter each call.
	 */
	public static String getTime(Date date) {//可根据需要自行截取数据显示
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}

	private AlertView endNameDialog; //落款名对话框

	private List<String> endNames = new ArrayList<>();

	/**
	 * Builds the choices once from the stored user: just the title when the name is empty, else
	 * the name and the name followed by the title. Later calls rebuild the sheet from the cached
	 * list.
	 */
	private void showEndNames() {
		if (endNameDialog == null) {
			endNames.clear();
			UserInfo info = Hawk.get("USER");
			if (StringUtil.isEmpty(info.name)) {
				endNames.add("老师");
			} else {
				String end = info.name + "老师";
				endNames.add(info.name);
				endNames.add(end);
			}
			endNameDialog = new AlertView("落款名", null, "取消", null, endNames.toArray(new String[]{}),
					context, AlertView.Style.ActionSheet, new OnItemClickListener() {
				@Override
				public void onItemClick(Object o, int position) {
					if (position >= 0) {
						endName.setText(endNames.get(position));
					}
				}
			});
			endNameDialog.show();
		} else {
			endNameDialog = new AlertView("落款名", null, "取消", null, endNames.toArray(new String[]{}),
					context, AlertView.Style.ActionSheet, new OnItemClickListener() {
				@Override
				public void onItemClick(Object o, int position) {
					if (position >= 0) {
						endName.setText(endNames.get(position));
					}
				}
			});
			endNameDialog.show();
		}
	}
	/**
	 * 落款名 (从服务器请求)
	 */
	private void showEndName() {
		// The first call fetches the names for addType and appends a manual-add entry to the
		// response itself, so response.size() - 1 points at that entry.
		if (endNameDialog == null) {
			loading.show();
			commonApi.listEndName(addType).enqueue(new CallBack<List<String>>() {
				@Override
				public void sucess(final List<String> response) {
					loading.dismiss();
					endNames.clear();
					response.add(response.size(),"您可以手动添加");
					endNames.addAll(response);
					endNameDialog = new AlertView("落款名", null, "取消", null, endNames
							.toArray(new String[]{}), context, AlertView.Style.ActionSheet,
							new OnItemClickListener() {
								@Override
								public void onItemClick(Object o, int position) {
									if (position >= 0) {
										// Picking the last entry opens EditInfoActivity with
										// request 9; any other pick sets the signature and saves
										// it into the stored user.
										if(position==response.size()-1){
											Bundle bundle = new Bundle();
											bundle.putInt("type", 9);
											startForResult(bundle, 9, EditInfoActivity.class);
										}else {
											endName.setText(endNames.get(position));
											userInfo.endName=endNames.get(position);
											Hawk.put("USER", userInfo);
										}
									}
								}
							});
					endNameDialog.show();
				}

				@Override
				public void fail(int code) {
					loading.dismiss();
					ToastUtils.showToast(context, code);
				}
			});
		} else {
			// Later calls reuse endNames, which may have grown by names added through request 9,
			// so the last index is still the manual-add entry.
			endNameDialog = new AlertView("落款名", null, "取消", null, endNames.toArray(new String[]{}),
					context, AlertView.Style.ActionSheet, new OnItemClickListener() {
				@Override
				public void onItemClick(Object o, int position) {

					if (position >= 0) {
						if(position==endNames.size()-1){
							Bundle bundle = new Bundle();
							bundle.putInt("type", 9);
							startForResult(bundle, 9, EditInfoActivity.class);
						}else {
							endName.setText(endNames.get(position));
							userInfo.name=endNames.get(position);
							Hawk.put("USER", userInfo);
						}
					}
				}
			});
			endNameDialog.show();

		}
	}

	/**
	 * Temporary camera file path, set before the camera opens and read when result 1001 arrives.
	 */
	private String path;

	/**
	 * 发送数据
	 */
	private void send(){
		// Nothing is uploaded or submitted when checkParams returns false.
		if (checkParams()) {
			// 本地图片
			if (storageType == 1) {
				loading.show();
				//本地图片集合
				if (data.size() > 1) {
					List<String> paths = new ArrayList<>();
					for (ImageSelect select : data) {
						if (!"add".equals(select.url)) {
							paths.add(select.url);
						}
					}
					QiniuUtils.uploads(paths, new QiniuUtils.ListBack() {
						@Override
						public void complete(List<String> key) {
							loading.dismiss();
							// A null key list means the upload failed and submitData is not
							// called; otherwise keys are joined by commas, e.g. [k1, k2] gives
							// "k1,k2".
							if (key == null) {
								showMessage("图片上传失败");
							} else {
								String keys = "";
								for (int i = 0; i < key.size(); i++) {
									if (i != 0) {
										keys += ",";
									}
									keys += key.get(i);
								}
								submitData(keys);
							}
						}
					});
				} else {
					// With no images chosen the post goes out as having no attachment; pictures
					// added after this send are uploaded again.
					storageType = 0;
					submitData(null);
					storageType = 1;
				}
			}
			// 视频
			else if (storageType == 2) {
				loading.show();
				QiniuUtils.updateVedio(vedioPath, new QiniuUtils.ListBack() {
					@Override
					public void complete(List<String> key) {
						loading.dismiss();
						if (key == null) {
							showMessage("视频上传失败");
						} else {
							String keys = "";
							for (int i = 0; i < key.size(); i++) {
								if (i != 0) {
									keys += ",";
								}
								keys += key.get(i);
							}
							submitData(keys);
						}
					}
				});
			}
			//语音
			else if (storageType == 3) {
				loading.show();
				// The voice key is sent with the clip length, e.g. key "abc" and length 5 give
				// "abc;5".
				QiniuUtils.upload(voiceLayout.getUrl(), new QiniuUtils.CallBack() {
					@Override
					public void complete(String key) {
						loading.dismiss();
						if (key != null) {
							submitData(key + ";" + voiceLayout.getLength());
						} else {
							showMessage("语音文件上传失败，请稍后再试");
						}
					}

					@Override
					public void process(double percent) {

					}
				});
			} else {
				// Reached when storageType is 0 or any other value, submitting with no storage id.
				submitData(null);
			}
		}
	}

	/**
	 * Subclasses override this to validate input; the default lets every send go ahead.
	 */
	protected boolean checkParams(){
		return true;
	}

	//提交数据
	protected abstract void submitData(String storageId);

}
