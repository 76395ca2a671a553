package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.elvovex.lib.data.score.control.RatingFacade;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This task takes the asynchronous job of setting up a game as defined by {@link GameLoop#setup()}.
 */
class GameSetupWorker extends BackgroundTask
{
    /** The game screen to set this up. */
    final GamePanel2 screen;
    
    /**
     * This task takes the asynchronous job of setting up a game as defined by {@link GameLoop#setup()}.
     * @param screen  The game screen to set this up.
     */
    GameSetupWorker(GamePanel2 screen)
    {
        super();
        this.screen = screen;
    }
    
    /**
     * Returns null on success and the exception on failure, never throwing; onFinished treats any
     * non-null result as an Exception to show.
     */
    @Override
    public Object compute()
    {
        try
        {
            // find what we need to start this game:
            GameLoop director = screen.director;
            // A null director becomes an IOException result, so onFinished shows the error dialog
            // instead of wiring up the views.
            if (director != null)
            {
                // setup game loop:
                director.setup();
                
                // find host map state:
                GameState2 state = director.getTurn();
                
                // find game info. if not set:
                if (screen.profiles == null)
                {
                    // Profiles are built only while null, so a repeated run keeps earlier
                    // profiles, members and ratings.
                    screen.profiles = new EntryList();
                    // Local or hosted games build profiles from entity data alone and leave
                    // members and ratings null; other games fetch all three from the server by
                    // account IDs.
                    if (director.isLocal() || director.isHosted()) // local/server game? no live ratings/info!
                    {
                        SlotList entities = state.getEntityList();
                        for (int i = 0; i < entities.size(); i++)
                        {
                            Player entity = (Player) entities.get(i);
                            Player2 player = entity.getAccount();
                            MapSummary profile = new MapSummary();
                            profile.setRevision(player.getId());
                            if (PlayerRegistry.isValidPlayer(player))
                            {
                                profile.setAvatar(new Avatar(278748013L));
                                profile.setGender(Gender.MALE);
                            }
                            else
                            {
                                // Players rejected by PlayerRegistry get this avatar and a gender
                                // from their revision: revision 14 gives FEMALE (14 % 7 == 0),
                                // revision 15 gives MALE.
                                profile.setAvatar(new Avatar(1114087213L));
                                
                                // every 7th value is female, all others male:
                                profile.setGender((profile.getRevision() % 7 != 0) ? Gender.MALE : Gender.FEMALE);
                            }
                            // One profile per entity, in entity list order.
                            screen.profiles.add(profile);
                            
                            // no live stuff for custom or standalone games:
                            screen.members = null;
                            screen.ratings = null;
                        }
                    }
                    else
                    {
                        // get user profile control:
                        Universe universe = App.getGame();
                        
                        // collect account IDs:
                        AccountKey ids = state.getEntityList().getPlayerIds();
                        
                        // load profiles:
                        ServerSession userControl = universe.getUserControl();
                        // Replaces the empty EntryList created above with the server's result.
                        screen.profiles = userControl.listProfiles(ids);
                        
                        // get members:
                        ServiceFacade facade = universe.getClanControl();
                        screen.members = facade.openStream(ids);
                        
                        // get ratings:
                        RatingFacade scoreControl = universe.getScoreControl(1L);
                        screen.ratings = scoreControl.getRatings(ids);
                    }
                    
                }
                
                // load flag resource:
                if (screen.flagResource == null)
                {
                    // create flag resource:
                    screen.flagResource = new ImageCache(screen.mapFile, state.getEntityList());
                }
                
                // create AV resources:
                if (screen.musicPlayer == null)
                {
                    // start music player (if play music is set):
                    if (Settings.isPlayMusic())
                    {
                        // find matching song(s):
                        ScenarioData scenario = screen.map.getScenarioList().findByName(state.getSetup().getScenario());
                        // findByName yields null when no scenario has the setup's name; the fallback
                        // get(0) needs the map to define at least one scenario.
                        if (scenario == null)
                        {
                            // found no scenario to match the current state -> use default:
                            scenario = (ScenarioData) screen.map.getScenarioList().get(0);
                        }
                        
                        // collect songs:
                        StringSet songs = new StringSet();
                        // A scenario with no songs gives the player an empty set.
                        for (int i = 0; i < scenario.getSongs().size(); i++)
                        {
                            NamedValue song = (NamedValue) scenario.getSongs().get(i);
                            // Each entry has the form "zip:" + absolute map file path + "!" + song
                            // file name, addressing an entry inside the map archive.
                            songs.add("zip:" + screen.mapFile.getFile().getAbsolutePath() + "!" + MapArchive.songFileName(song.getName()));
                        }                  
                        
                        // create player:
                        screen.musicPlayer = RotatingRunner.create(songs);
                    }
                }
            }
            else
            {
                // Returned rather than thrown, so it takes the same failure path as caught
                // exceptions but is not logged.
                return new IOException("Director became invalid.");
            }
        }
        catch (Exception e)
        {
            // log exception:
            GamePanel2.logger.log(Level.WARNING, "Error during setup.", e);
            
            // return exception:
            return e;
        }
        
        // success:
        return null;
    }
    
    /**
     * Runs after compute; the busy panel is hidden on both success and failure.
     */
    @Override
    public void onFinished()
    {
        Object result = waitForResult();
        
        // hide busy panel:
        screen.busyPanel.setVisible(false);
        
        if (result == null)
        {
            // operation successful: find game loop as defined by host map state:
            GameLoop director = screen.director;
            // The director is read from the screen again; if it is now null nothing is shown and
            // the game loop is not advanced.
            if (director != null)
            {
                // set caches:
                screen.mapPanel.setFlagResource(screen.flagResource);
                screen.menuView.setFlagResource(screen.flagResource);
                
                // set game info:
                screen.menuView.setProfiles(screen.profiles);
                screen.menuView.setMembers(screen.members);
                screen.menuView.setRatings(screen.ratings);
                
                // tell view of existence of a game loop:
                screen.menuView.setDirector(director);
                
                // misc. stuff that needs to know of the game loop:
                screen.noticeLabel.setGameLoop(director);
                screen.nextTurnLabel.setDirector(director);
                
                // init turn label:
                screen.turnLabel.setTurn(director.getTurn().getGoal().getMaxTurn());
                
                // show user info:
                screen.userPanel.setVisible(true);
                screen.userEntityLabel.setFlagResource(screen.flagResource);
                screen.userEntityLabel.setPlayer(director.getPlayer());
                // The findById result is dereferenced directly, so the player id must match a
                // profile entry; its gender selects the ruler title.
                screen.userTitleLabel.setText(Messages.get(director.getPlayer().getRulerTitle(screen.profiles.findById(director.getPlayerId()).getGender())));
                screen.userAccountLabel.setAccount(director.getPlayerId());
                screen.userAvatarPanel.setAvatar(screen.profiles.findById(director.getPlayerId()).getAvatar());
                
                screen.provinceEntityLabel.setFlagResource(screen.flagResource);
                
                // give view access to the standings view:
                screen.standingsView.setDirector(director);
                screen.standingsView.setFlagResource(screen.flagResource);
                screen.standingsView.setMembers(screen.members);
                screen.standingsView.setRatings(screen.ratings);
                
                // set values for the wait panel:
                screen.waitView.setUpdateEarly(director.getTurn().getSetup().isUpdateEarly());
                
                // show main panel:
                screen.mapPanel.setVisible(true);
                
                // advance the game loop:
                director.advance();
            }
        }
        else
        {
            // tell user the reason of why this failed:
            Exception e = (Exception) result;
            // The exception message is used as the Messages key; the dialog's listener receives
            // this worker.
            ErrorDialog.show(screen, Messages.get(e.getMessage())).addListener(new ViewActionListener(this));
        }
    }
}
